/*
 * Suspension frame for HealthConnectSettingActivity.Companion.checkPermissions: label and L$0 to
 * L$3 keep the resume point and saved locals, and invokeSuspend stores the resumed value before
 * calling checkPermissions again with this frame.
 */
package com.dradanor.orunningplus.function.googleFit;

public final class HealthConnectSettingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    /**
     * The activity passed back to checkPermissions on each resume.
     */
    final HealthConnectSettingActivity this$0;

    public HealthConnectSettingContinuation(HealthConnectSettingActivity healthConnectSettingActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = healthConnectSettingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HealthConnectSettingActivity.Companion.checkPermissions(this.this$0, this);
    }
}
