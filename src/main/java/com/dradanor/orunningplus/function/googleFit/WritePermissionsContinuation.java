package com.dradanor.orunningplus.function.googleFit;

public final class WritePermissionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public WritePermissionsContinuation(HealthConnectHelper healthConnectHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells hasAllPermissions it is resuming with this object rather than
        // beginning a new call.
        this.label |= Integer.MIN_VALUE;
        return this.helper.hasAllPermissions(null, this);
    }
}
