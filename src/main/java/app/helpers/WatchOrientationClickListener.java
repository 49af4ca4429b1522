/*
 * Records which wrist orientation the watch uses and pushes it to the device when a row on the
 * orientation screen is tapped. Index 0 stores false under WATCH_WEAR and every other index stores
 * true. Both branches then refresh the activity's views and ask the device manager to send the
 * watch settings.
 */
package app.helpers;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchOrientationActivity;
import com.dradanor.orunningplus.manager.MelriTecDeviceManager;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;


public final class WatchOrientationClickListener implements View.OnClickListener {
    public final int index;
    public final WatchOrientationActivity activity;

    public WatchOrientationClickListener(WatchOrientationActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WatchOrientationActivity clickListenerActivity = this.activity;
        switch (this.index) {
            case 0:
                int i = WatchOrientationActivity.ORIENTATION_DEFAULT;
                kotlin.Lazy preferenceStore = SharedPrefsUtils.INSTANCE.getPreferencesLazy();
                // The preference is stored before updateWearViews and sendWatchSettings, so both
                // run after the new WATCH_WEAR value has been written.
                SharedPrefsUtils.putValue(Boolean.FALSE, "WATCH_WEAR");
                clickListenerActivity.updateWearViews();
                MelriTecDeviceManager.getDeviceManager().sendWatchSettings();
                break;
            default:
                i = WatchOrientationActivity.ORIENTATION_DEFAULT;
                preferenceStore = SharedPrefsUtils.INSTANCE.getPreferencesLazy();
                SharedPrefsUtils.putValue(Boolean.TRUE, "WATCH_WEAR");
                clickListenerActivity.updateWearViews();
                MelriTecDeviceManager.getDeviceManager().sendWatchSettings();
                break;
        }
    }
}
