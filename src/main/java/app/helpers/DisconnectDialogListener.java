/*
 * Confirms a manual disconnect from the watch settings screen. OK tears down the device link and
 * the session, sends the user back to MainActivity in a fresh task, clears the stored dial version
 * and closes the dialog. Cancel only closes the dialog.
 */
package app.helpers;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.CommonDialog;

import session.SessionStore;

public final class DisconnectDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final WatchSettingsActivity activity;

    public DisconnectDialogListener(CommonDialog dialog, WatchSettingsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        String logTag = LogTags.TAG;
        // Writes a debug log entry for the manual disconnect before any state changes.
        AppLogger.logDebug("手动 断开连接  ");
        Object lockRef = BleDeviceManager.Companion;
        // The order is: disconnect, finish the open screens, restart MainActivity in a new task,
        // store 0 as the dial version, and finally dismiss.
        ManagerHolder.getUserManager().disconnect();
        SessionStore sessionStore = SessionStore.INSTANCE;
        // The shared session is reset right after the disconnect and before MainActivity is
        // started in its new task.
        SessionStore.getInstance().reset();
        activity.startToNewTask(MainActivity.class);
        kotlin.Lazy preferenceStore = SharedPrefsUtils.INSTANCE.getPreferencesLazy();
        SharedPrefsUtils.putValue(0, "oplayer_device_dial_version");
        dialog.dismiss();
    }
}
