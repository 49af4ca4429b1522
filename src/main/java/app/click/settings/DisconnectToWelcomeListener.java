/*
 * Leaves settings for the welcome screen once the dialog is confirmed. If a device is connected,
 * it disconnects, refreshes the fragment and hands the rest to a BackgroundTask posted on the main
 * thread 1200 ms later. Otherwise it runs the callback, resets the shared session and starts the
 * welcome screen at once.
 */
package app.click.settings;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.tasks.BackgroundTask;
import session.SessionStore;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.welcome.WelcomeActivity;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.view.CommonDialog;

import kotlin.jvm.functions.Function0;

public final class DisconnectToWelcomeListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog dialog;
    public final SettingsFragment fragment;
    public final Function0 callback;

    /**
     * Argument order here is dialog, fragment, callback, unlike the settings listeners that take
     * the fragment first.
     */
    public DisconnectToWelcomeListener(CommonDialog dialog, SettingsFragment fragment, Function0 callback) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onOkClick() {
        if (BleDeviceManager.getInstance().isConnected()) {
            BleDeviceManager.getInstance().disconnect();
            fragment.refreshDeviceStatus();
            fragment.refreshDeviceItems();
            // The task receives the callback and the fragment and runs on the main looper after
            // 1200 ms; what it does with them is decided inside BackgroundTask.
            new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(23, callback, fragment), 1200L);
        } else {
            callback.invoke();
            SessionStore.getInstance().reset();
            Intent intent = new Intent(fragment.requireActivity(), WelcomeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Clearing the task makes the welcome screen replace the whole back stack, so Back
            // cannot return to settings.
            fragment.startActivity(intent);
        }
        // The dialog closes in both branches, right after the delayed task is posted or the
        // welcome screen is started.
        dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }
}
