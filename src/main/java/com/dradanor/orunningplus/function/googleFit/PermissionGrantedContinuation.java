package com.dradanor.orunningplus.function.googleFit;

public final class PermissionGrantedContinuation extends ax.c_2 {
    Object L$0;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public PermissionGrantedContinuation(HealthConnectHelper healthConnectHelper, ax.c_2 completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells isPermissionGranted it is resuming with this object rather
        // than beginning a new call.
        this.label |= Integer.MIN_VALUE;
        return this.helper.isPermissionGranted(null, this);
    }
}
