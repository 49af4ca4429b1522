/*
 * Confirm handler that logs a fixed message, disconnects the device through the shared manager,
 * refreshes the settings fragment and closes the dialog. Cancel just closes the dialog.
 */
package app.click.settings;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.CommonDialog;

public final class DisconnectDialogListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog dialog;
    public final SettingsFragment fragment;

    /**
     * Takes the fragment first and the dialog second.
     */
    public DisconnectDialogListener(SettingsFragment fragment, CommonDialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * The refreshes follow the disconnect call so that they read the new connection state; the
     * dismiss comes last, after all the fragment work.
     */
    @Override
    public void onOkClick() {
        AppLogger.log("\u624b\u52a8 \u65ad\u5f00\u8fde\u63a5  ");
        BleDeviceManager.getInstance().disconnect();
        fragment.refreshDeviceStatus();
        fragment.refreshDeviceItems();
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }
}
