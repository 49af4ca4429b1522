/*
 * Handles the buttons of a confirmation dialog. Cancel only dismisses it. OK dismisses it and then
 * launches a coroutine on the IO dispatcher in GlobalScope, which runs deleteSyncFile against the
 * lazily obtained DriveBackupManager.
 */
package com.dradanor.orunningplus.function.googleDrive;

import com.dradanor.orunningplus.view.CommonDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DriveCreateFileDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public DriveCreateFileDialogListener(CommonDialog dialog) {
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
        // GlobalScope belongs to no screen, so the deletion keeps running after the dialog and
        // activity are gone; the manager instance is fetched before launch and captured by the
        // lambda.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new DeleteSyncFileCoroutine(driveBackupManager).deleteSyncFile(s, c));
    }
}
