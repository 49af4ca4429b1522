package com.dradanor.orunningplus.function.trajectory;

import android.content.Intent;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of the location request on the trajectory planning screen (kind 0, the only one asked
 * for): once every permission is granted, the screen the user picked (targetClass) opens; a
 * denial opens nothing.
 */
public final class TrajectoryPermissionResultCallback implements RequestCallback {
    public final int kind;
    public final TrajectoryPlanningActivity activity;
    public final Class targetClass;

    public TrajectoryPermissionResultCallback(int kind, TrajectoryPlanningActivity activity, Class targetClass) {
        this.kind = kind;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            activity.startActivity(new Intent(activity, targetClass));
        }
    }
}
