/*
 * Dialog listener whose OK button sends the user to the system app details settings page for this
 * app. Cancel does nothing here, not even dismiss the dialog.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.content.Intent;
import android.net.Uri;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class TrajectoryPermissionDialogListener implements CommonDialog.OnClickBottomListener {
    public final TrajectoryPlanningActivity activity;

    public TrajectoryPermissionDialogListener(TrajectoryPlanningActivity trajectoryPlanningActivity) {
        this.activity = trajectoryPlanningActivity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onOkClick() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        CommonUtils commonUtils = DateUtils.NestedUtils;
        OSportApplication.contextHolder.getClass();
        // The package: scheme with the app's own package name is what makes the settings action
        // open this app's page.
        intent.setData(Uri.parse("package:".concat(commonUtils.getAppPackageName(AppContextHolder.getAppContext()))));
        this.activity.startActivity(intent);
    }
}
