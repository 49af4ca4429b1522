/*
 * Suspension frame for HealthConnectHelper.writeDistanceAndCalories. The doubles D$0 and D$1 are
 * kept in their own fields beside the L$ object slots, and label marks where to resume.
 * invokeSuspend stores the resumed value and re-enters the method with placeholder arguments and
 * this frame.
 */
package com.dradanor.orunningplus.function.googleFit;

public final class WriteDistanceAndCaloriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    double D$0;
    double D$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public WriteDistanceAndCaloriesContinuation(HealthConnectHelper healthConnectHelper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.writeDistanceAndCalories(null, null, 0L, 0.0, 0.0, this);
    }
}
