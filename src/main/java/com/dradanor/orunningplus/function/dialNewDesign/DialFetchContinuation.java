/*
 * Saved state for a suspended DialImageBuilder.setDialBackground call. The slots keep locals
 * across suspension and label marks the resume point. On resume, invokeSuspend stores the result,
 * sets label's sign bit and re-enters setDialBackground with this continuation.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import kotlin.coroutines.Continuation;

public final class DialFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int savedInt0;
    int savedInt1;
    int savedInt2;
    Object savedRef0;
    int label;
    Object result;
    final DialImageBuilder builder;

    public DialFetchContinuation(DialImageBuilder dialImageBuilder, Continuation continuation) {
        super(continuation);
        this.builder = dialImageBuilder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.builder.setDialBackground(null, this);
    }
}
