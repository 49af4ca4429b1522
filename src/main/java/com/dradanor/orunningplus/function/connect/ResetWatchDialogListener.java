package com.dradanor.orunningplus.function.connect;

import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.manager.BleConstants;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Confirmation listener for resetting the watch, reached through ManagerHolder. Cancel only tells
 * the user manager that the reset was cancelled. Confirm asks the BLE manager to reset the watch,
 * then reports "CONNECTION_SUCCESS" to the user manager.
 */
public final class ResetWatchDialogListener implements CommonDialog.OnClickBottomListener {
    @Override
    public final void onCancelClick() {
        AppLogger.logDebug("取消重置手表");
        Object lock = ManagerHolder.INSTANCE;
        ManagerHolder.getUserManager().onResetCancelled();
    }
    @Override
    public final void onOkClick() {
        AppLogger.logDebug("确定重置手表");
        Object bleRef = BleConstants.Companion;
        // The status is reported as soon as resetWatch returns; nothing here waits for a reply
        // from the watch.
        ManagerHolder.getBleManager().resetWatch();
        Object lock = ManagerHolder.INSTANCE;
        ManagerHolder.getUserManager().onConnectStatus("CONNECTION_SUCCESS");
    }
}
