/*
 * Suspension frame for HealthConnectHelper.countGrantedPermissions: label keeps the resume point
 * and L$0 to L$3 the locals saved across suspensions; invokeSuspend stores the resumed value and
 * re-enters that method with this frame.
 */
package com.dradanor.orunningplus.function.googleFit;

public final class CountGrantedPermissionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public CountGrantedPermissionsContinuation(HealthConnectHelper healthConnectHelper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low bits of label, which hold the resume point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.helper.countGrantedPermissions(this);
    }
}
