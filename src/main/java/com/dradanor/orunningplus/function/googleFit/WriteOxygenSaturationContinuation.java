/*
 * Suspension frame for HealthConnectHelper.writeOxygenSaturation: label keeps the resume point and
 * L$0 and L$1 two saved locals. invokeSuspend stores the resumed value and re-enters
 * writeOxygenSaturation with null and this frame.
 */
package com.dradanor.orunningplus.function.googleFit;

public final class WriteOxygenSaturationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public WriteOxygenSaturationContinuation(HealthConnectHelper healthConnectHelper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.writeOxygenSaturation(null, this);
    }
}
