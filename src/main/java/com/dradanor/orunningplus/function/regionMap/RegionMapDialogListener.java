/*
 * On confirm, OK resets the activity's progress dialog, closes the dialog and sets touchEnabled to
 * false. It then arms a timer whose callback is RegionMapClickListener with value 4, and only
 * after that sends the stored text through BleCommandManager.Companion.pushRouteFile.
 */
package com.dradanor.orunningplus.function.regionMap;

import com.dradanor.orunningplus.manager.BleCommandManager;
import com.dradanor.orunningplus.manager.BleConstants;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.view.CommonDialog;

import progress.TransferProgressDialog;

/**
 * Confirm dialog for sending text to pushRouteFile. Cancel only dismisses it.
 */
public final class RegionMapDialogListener implements CommonDialog.OnClickBottomListener {
    public final RegionMapActivity activity;
    public final CommonDialog dialog;
    public final String text;

    public RegionMapDialogListener(CommonDialog commonDialog, RegionMapActivity regionMapActivity, String str) {
        this.dialog = commonDialog;
        this.activity = regionMapActivity;
        this.text = str;
    }

    @Override // com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override // com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener
    public final void onOkClick() {
        String str = this.text;
        CommonDialog dialog = this.dialog;
        int defaultValue = RegionMapActivity.DEFAULT_VALUE;
        RegionMapActivity this$0 = this.activity;
        TransferProgressDialog progressDialog = this$0.progressDialog;
        if (progressDialog != null) {
            // The progress dialog is reset to 0 and "0%" only if the activity has already created
            // one.
            progressDialog.setProgress(0, "0%");
        }
        dialog.dismiss();
        this$0.touchEnabled = false;
        timer.TimeoutTimer timeoutTimer = new timer.TimeoutTimer(8, false);
        // The new timer replaces any earlier one in the activity's timeoutTimer field, and it is
        // stored there before pushRouteFile is called.
        this$0.timeoutTimer = timeoutTimer;
        // The timer is given 15000 ms, which is 15 s; its callback's run lands in
        // RegionMapClickListener's default branch, which posts RegionMapRunnable 4 to the UI
        // thread.
        timeoutTimer.o(15000L, new RegionMapClickListener(this$0, 4));
        Object companion = BleCommandManager.Companion;
        BleConstants bleManager = ManagerHolder.getBleManager();
        bleManager.getClass();
        BleCommandManager.Companion.pushRouteFile(str);
    }
}
