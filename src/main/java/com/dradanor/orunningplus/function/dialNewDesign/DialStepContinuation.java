/*
 * Saved state for a suspended DialImageBuilder.addPointerCenter call: five int and two object
 * slots keep locals across suspension, and label marks the resume point. On resume, invokeSuspend
 * stores the result, sets label's sign bit and re-enters addPointerCenter with argument 0 and this
 * continuation.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import kotlin.coroutines.Continuation;

import java.io.IOException;

public final class DialStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int savedInt0;
    int savedInt1;
    int savedInt2;
    int savedInt3;
    int savedInt4;
    Object savedRef0;
    Object savedRef1;
    int label;
    Object result;
    final DialImageBuilder builder;

    public DialStepContinuation(DialImageBuilder dialImageBuilder, Continuation continuation) {
        super(continuation);
        this.builder = dialImageBuilder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.builder.addPointerCenter(0, this);
    }
}
