/*
 * Handles a dialog that points the user to permission settings. OK opens the system details page
 * for this app, and cancel sends the same fixed watch command as PermissionRequestDialogListener.
 * Either button dismisses the dialog.
 */
package com.dradanor.orunningplus.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.manager.BleCommandManager;
import com.dradanor.orunningplus.view.CommonDialog;

import command.CommandBuilder;
import bleutils.ByteHexUtils;

public final class PermissionSettingsDialogListener implements CommonDialog.OnClickBottomListener {
    public final Context context;
    public final CommonDialog dialog;

    public PermissionSettingsDialogListener(Context context, CommonDialog commonDialog) {
        this.context = context;
        this.dialog = commonDialog;
    }

    @Override
    public final void onCancelClick() {
        BleCommandManager ble = ManagerHolder.getBleManager();
        CommandBuilder builder = CommandBuilder.getInstance();
        // Cancel does not open settings; it only notifies the watch through the BLE manager.
        ble.sendCommand(builder.build((byte) -88, (byte) 2, ByteHexUtils.hexToBytes("00")));
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds package:<name> from the context's own package name, which selects
        // this app's settings page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
        // The dialog is closed only after the settings screen has been started.
        dialog.dismiss();
    }
}
