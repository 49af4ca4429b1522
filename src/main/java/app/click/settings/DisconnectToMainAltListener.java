/*
 * On confirm, disconnects the device, refreshes the settings fragment, clears the shared session
 * and restarts the app at the main screen in a new task. It also stores 0 as the device dial
 * version. Cancel only closes the dialog.
 */
package app.click.settings;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.CommonDialog;

import session.SessionStore;

public final class DisconnectToMainAltListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog dialog;
    public final SettingsFragment fragment;

    public DisconnectToMainAltListener(SettingsFragment fragment, CommonDialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * The session is reset before the main screen is started, so the new task opens without the
     * old session. The stored dial version drops to 0 after the disconnect, and the dialog closes
     * last.
     */
    @Override
    public void onOkClick() {
        AppLogger.log("\u624b\u52a8 \u65ad\u5f00\u8fde\u63a5  ");
        BleDeviceManager.getInstance().disconnect();
        fragment.refreshDeviceStatus();
        fragment.refreshDeviceItems();
        SessionStore.getInstance().reset();
        fragment.startToNewTask(MainActivity.class);
        SharedPrefsUtils.putValue(0, "oplayer_device_dial_version");
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }
}
