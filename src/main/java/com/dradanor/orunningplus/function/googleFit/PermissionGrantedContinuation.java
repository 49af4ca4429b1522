/*
 * Suspension frame for HealthConnectHelper.isPermissionGranted: label and L$0 hold the resume
 * point and a saved local. invokeSuspend records the resumed value and re-enters that method with
 * null and this frame.
 */
package com.dradanor.orunningplus.function.googleFit;

public final class PermissionGrantedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public PermissionGrantedContinuation(HealthConnectHelper healthConnectHelper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.isPermissionGranted(null, this);
    }
}
