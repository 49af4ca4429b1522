/*
 * Handles a dialog that explains which permissions are needed. OK asks the activity to request the
 * stored permissions, and cancel sends a fixed command to the watch through the BLE manager. The
 * dialog is dismissed in both cases.
 */
package com.dradanor.orunningplus.base;

import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.manager.BleCommandManager;
import com.dradanor.orunningplus.view.CommonDialog;

import command.CommandBuilder;
import bleutils.ByteHexUtils;

public final class PermissionRequestDialogListener implements CommonDialog.OnClickBottomListener {
    public final BaseActivity activity;
    public final String[] permissions;
    public final CommonDialog dialog;

    public PermissionRequestDialogListener(BaseActivity baseActivity, String[] permissions, CommonDialog commonDialog) {
        this.activity = baseActivity;
        this.permissions = permissions;
        this.dialog = commonDialog;
    }

    @Override
    public final void onOkClick() {
        // The permissions array is handed to the activity before the dialog closes.
        activity.askPermissions(this.permissions);
        dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
        BleCommandManager ble = ManagerHolder.getBleManager();
        CommandBuilder builder = CommandBuilder.getInstance();
        // The shared CommandBuilder builds the command from two header bytes and a one-byte
        // payload parsed from hex. The cancel button in PermissionSettingsDialogListener sends the
        // same bytes.
        ble.sendCommand(builder.build((byte) -88, (byte) 2, ByteHexUtils.hexToBytes("00")));
        dialog.dismiss();
    }
}
