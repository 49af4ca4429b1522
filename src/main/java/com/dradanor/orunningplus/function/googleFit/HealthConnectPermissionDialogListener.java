/*
 * Button handler for a CommonDialog about Health Connect permissions. HealthConnectActivity serves
 * as the coroutine scope for the permission check, so CheckHealthPermissionsJob keeps running with
 * the activity after the dialog is gone.
 */
package com.dradanor.orunningplus.function.googleFit;

import com.dradanor.orunningplus.view.CommonDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HealthConnectPermissionDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    /**
     * Used as the launch scope and passed to the job as its target.
     */
    public final HealthConnectActivity activity;

    public HealthConnectPermissionDialogListener(CommonDialog dialog, HealthConnectActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        // The permission check starts before the dialog closes; Cancel only closes it and starts
        // nothing.
        BuildersKt.launch(this.activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckHealthPermissionsJob(this.activity, null));
        this.dialog.dismiss();
    }
}
