package com.dradanor.orunningplus.function.connect;

import android.content.Intent;
import android.provider.Settings;

import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Dialog listener for ConnectActivity. Confirm opens the system Bluetooth settings. Both buttons
 * mark the activity as exit-requested and then finish it.
 */
public final class BluetoothSettingsDialogListener implements CommonDialog.OnClickBottomListener {
    public final ConnectActivity activity;
    public BluetoothSettingsDialogListener(ConnectActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCancelClick() {
        activity.setExitRequested(true);
        activity.finish();
    }
    @Override
    public final void onOkClick() {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // The settings screen is launched before finish, while the activity is still alive.
        activity.startActivity(intent);
        activity.setExitRequested(true);
        activity.finish();
    }
}
