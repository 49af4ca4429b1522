/*
 * Reacts to the two buttons of a MainActivity dialog. Both buttons dismiss it, clear the
 * activity's showContactsTip flag and call showNoDeviceSupportDialog. OK also opens the system
 * Bluetooth settings page.
 */
package com.dradanor.orunningplus.function.main;

import android.content.Intent;

import com.dradanor.orunningplus.view.CommonDialog;

public final class BluetoothSettingsDialogListener implements CommonDialog.OnClickBottomListener {
    private final MainActivity activity;
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        this.dialog.dismiss();
        this.activity.showContactsTip = false;
        this.activity.showNoDeviceSupportDialog();
        // A standard platform settings action, started only after the follow-up dialog has been
        // requested on the activity.
        Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        this.activity.startActivity(intent);

    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
        this.activity.showContactsTip = false;
        this.activity.showNoDeviceSupportDialog();
    }

    public BluetoothSettingsDialogListener(CommonDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
