/*
 * Dialog listener that, on OK, runs a PermissionX request for TrajectoryPlanningActivity, using
 * the permissions and target class supplied at construction. Cancel does nothing.
 */
package com.dradanor.orunningplus.function.trajectory;

import com.dradanor.orunningplus.view.CommonDialog;

public final class TrajectoryPermissionRequestListener implements CommonDialog.OnClickBottomListener {
    public final TrajectoryPlanningActivity activity;
    public final String[] permissions;
    public final Class targetClass;

    public TrajectoryPermissionRequestListener(TrajectoryPlanningActivity trajectoryPlanningActivity, String[] strArr, Class cls) {
        this.activity = trajectoryPlanningActivity;
        this.permissions = strArr;
        this.targetClass = cls;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onOkClick() {
        int i = TrajectoryPlanningActivity.DEFAULT_TYPE;
        TrajectoryPlanningActivity planningActivity = this.activity;
        planningActivity.getClass();
        com.permissionx.guolindev.request.PermissionBuilder request = com.permissionx.guolindev.PermissionX.init(planningActivity).permissions(kotlin.collections.ArraysKt.toList(this.permissions));
        // The listener is attached before request is called, so it is in place for the whole request.
        request.onForwardToSettings(new com.dradanor.orunningplus.function.regionMap.DispatchingListener(planningActivity, 9));
        // The result goes to TrajectoryPermissionResultCallback with 0, the activity and
        // targetClass, so targetClass travels with the callback. Permissions forwarded to settings
        // are handled by DispatchingListener with 9.
        request.request(new TrajectoryPermissionResultCallback(0, planningActivity, this.targetClass));
    }
}
