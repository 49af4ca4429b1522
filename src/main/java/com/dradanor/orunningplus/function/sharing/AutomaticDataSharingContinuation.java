/*
 * Kotlin coroutine continuation for AutomaticDataSharingActivity.checkPermissionsGranted. On each
 * resume, invokeSuspend stores the result, sets the resume mark on label and calls
 * checkPermissionsGranted again with this same object, so its fields carry state across
 * suspensions.
 */
package com.dradanor.orunningplus.function.sharing;

public final class AutomaticDataSharingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedArg0;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;
    int label;
    Object result;
    final AutomaticDataSharingActivity activity;


    public AutomaticDataSharingContinuation(AutomaticDataSharingActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is being resumed
        this.label |= Integer.MIN_VALUE;
        return activity.checkPermissionsGranted(this);
    }
}
