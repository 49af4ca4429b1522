package com.dradanor.orunningplus.function.googleDrive;

import com.dradanor.orunningplus.view.CommonDialog;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.m0_2;
import kotlinx.coroutines.w0_2;

public final class DriveRefreshDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public DriveRefreshDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        // The dialog closes before StartSynDataLambda is launched, so it neither waits on nor
        // reflects the sync result.
        this.dialog.dismiss();
        Object companion = DriveBackupManager.Companion;
        DriveBackupManager driveBackupManager = com.google.common.util.concurrent.s_2.d();
        w0_2 scope = w0_2.a;
        e00.e dispatcher = m0_2.a;
        c0_2.t(scope, e00.d.a, null, new StartSynDataLambda(driveBackupManager, null), 2);
    }
}
