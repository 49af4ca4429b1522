package com.dradanor.orunningplus.function.sharing;

public final class AutomaticDataSharingContinuation extends ax.c_2 {
    Object savedArg0;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;
    int label;
    Object result;
    final AutomaticDataSharingActivity activity;


    public AutomaticDataSharingContinuation(AutomaticDataSharingActivity activity, ax.c_2 completion) {
        super(completion);
        this.activity = activity;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is being resumed
        this.label |= Integer.MIN_VALUE;
        return AutomaticDataSharingActivity.checkPermissionsGranted(activity, this);
    }
}
