/*
 * On confirm, logs a fixed message, drops the current device connection through the shared device
 * manager and redraws the settings fragment. Cancel only closes the dialog.
 */
package app.click.settings;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.CommonDialog;

public final class DisconnectConfirmListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog dialog;
    public final SettingsFragment fragment;

    /**
     * Arguments come as fragment then dialog, the reverse of the field order.
     */
    public DisconnectConfirmListener(SettingsFragment fragment, CommonDialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * The disconnect comes before both refreshes, so the status line and the device items are
     * redrawn from the disconnected state.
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
