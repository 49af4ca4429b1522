/*
 * Handles a dialog's buttons. Cancel only dismisses it. OK dismisses it and then launches, in
 * GlobalScope on the IO dispatcher, startSynDataLambda for the lazily obtained DriveBackupManager.
 */
package com.dradanor.orunningplus.function.googleDrive;

import com.dradanor.orunningplus.view.CommonDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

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
        this.dialog.dismiss();
        Object companion = DriveBackupManager.Companion;
        DriveBackupManager driveBackupManager = DriveBackupManager.Companion.getLazyInstance();
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The coroutine belongs to no screen, so the sync continues after the dialog closes; the
        // manager is captured before launch.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> StartSynDataLambdaKt.startSynDataLambda(driveBackupManager, c));
    }
}
