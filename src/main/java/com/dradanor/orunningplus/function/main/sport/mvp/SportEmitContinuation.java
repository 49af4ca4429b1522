/*
 * Holds the saved state of SportListFlow.emit while it is suspended, and re-enters emit when it is
 * resumed.
 */
package com.dradanor.orunningplus.function.main.sport.mvp;

import kotlin.coroutines.Continuation;

public final class SportEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SportListFlow this$0;

    public SportEmitContinuation(SportListFlow sportListFlow, Continuation continuationCallback) {
        super(continuationCallback);
        this.this$0 = sportListFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label; emit gets null as its value, so it has to take its state from
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
