package com.dradanor.orunningplus.function.googleFit;

public final class WriteHeartRateContinuation extends ax.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final HealthConnectHelper helper;

    public WriteHeartRateContinuation(HealthConnectHelper healthConnectHelper, ax.c_2 completion) {
        super(completion);
        this.helper = healthConnectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells writeHeartRate it is resuming with this object, not starting
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this.helper.writeHeartRate(null, this);
    }
}
