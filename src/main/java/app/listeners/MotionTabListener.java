/*
 * Fills the voice-reminder value row of the motion settings screen when a tab is selected. Each
 * tab index reads its stored preference, shows it as text and loads the matching option list into
 * the picker. Tab 0 is distance, tab 1 time and tab 2 calories; other indices and
 * start-of-selection events change nothing.
 */
package app.listeners;

import com.dradanor.orunningplus.databinding.ActivityMotionSettingsBinding;
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

public final class MotionTabListener implements NavigationTabStrip.OnTabStripSelectedIndexListener {

    public final MotionSettingsActivity activity;

    public MotionTabListener(final MotionSettingsActivity activity) {
        this.activity = activity;
    }

    @Override public final void onStartTabSelected(final String title, final int index) {
    }

    @Override
    public final void onEndTabSelected(final String title, final int index) {
        final MotionSettingsActivity a = this.activity;
        //选中tab时触发
        switch (index) {
            case 2:
                ((ActivityMotionSettingsBinding)
                    a.getMBind()).voiceLayout.valueText.setText(String.valueOf(SharedPrefsUtils.getInt("VOICE_CALORIES", 600)));
                ((ActivityMotionSettingsBinding) a.getMBind()).voiceLayout.valuePicker.setData(a.getCaloriesOptions());
                break;
            case 1:
                // The stored time is shown as its value divided by 60, between a fixed 00: and
                // :00; for example, the default 2400 gives 00:40:00.
                final int voiceTime = SharedPrefsUtils.getInt("VOICE_TIME", 2400);
                ((ActivityMotionSettingsBinding) a.getMBind()).voiceLayout.valueText
                     .setText("00:" + voiceTime / 60 + ":00");
                ((ActivityMotionSettingsBinding) a.getMBind()).voiceLayout.valuePicker.setData(a.getTimeOptions());
                break;
            // String.valueOf on a float prints a decimal point, so the default 6f shows as 6.0.
            case 0:
                ((ActivityMotionSettingsBinding)
                    a.getMBind()).voiceLayout.valueText.setText(String.valueOf(SharedPrefsUtils.getFloat("VOICE_DISTANCE", 6f)));
                ((ActivityMotionSettingsBinding) a.getMBind()).voiceLayout.valuePicker.setData(a.getDistanceOptions());
        }
    }
}
