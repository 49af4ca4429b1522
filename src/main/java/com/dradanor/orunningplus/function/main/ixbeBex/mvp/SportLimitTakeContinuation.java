/*
 * Resume point for a suspended SportListCollector.emit: the value given to invokeSuspend is saved
 * in result, label is flagged as resumed, and emit runs again with this continuation to go on from
 * its stored state.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.mvp;

import com.dradanor.orunningplus.function.main.sport.mvp.SportListCollector;
import kotlin.coroutines.Continuation;

public final class SportLimitTakeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    final SportListCollector mapper;
    Object result;
    int label;
    Object L$0;

    public SportLimitTakeContinuation(SportListCollector mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the lower bits of label keep the state value.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
