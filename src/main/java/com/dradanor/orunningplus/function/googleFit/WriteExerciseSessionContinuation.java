/*
 * Suspension frame for HealthConnectHelper.writeExerciseSession: label keeps the resume point and
 * L$0 to L$5 hold six saved locals. invokeSuspend stores the resumed value and calls
 * writeExerciseSession again with null arguments and this frame.
 */
package com.dradanor.orunningplus.function.googleFit;

public final class WriteExerciseSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public WriteExerciseSessionContinuation(HealthConnectHelper healthConnectHelper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.writeExerciseSession(null, null, null, this);
    }
}
