package com.dradanor.orunningplus.function.googleFit;

public final class WritePermissionsContinuation extends ax.c_2 {
    Object L$0;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public WritePermissionsContinuation(HealthConnectHelper healthConnectHelper, zw.e continuation) {
        super(continuation);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells writePermissions it is resuming with this object rather than
        // beginning a new call.
        this.label |= Integer.MIN_VALUE;
        return this.helper.writePermissions(null, this);
    }
}
