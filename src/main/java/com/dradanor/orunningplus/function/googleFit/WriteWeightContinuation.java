/*
 * Suspension frame for HealthConnectHelper.writeWeight that saves no locals, only label and the
 * resumed result. invokeSuspend records the result and re-enters writeWeight with placeholder
 * arguments and this frame.
 */
package com.dradanor.orunningplus.function.googleFit;

public final class WriteWeightContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final HealthConnectHelper helper;

    public WriteWeightContinuation(HealthConnectHelper healthConnectHelper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.writeWeight(null, 0.0, this);
    }
}
