/*
 * Applies one of three theme choices on the theme screen, follow the system, fixed light or fixed
 * night, selected by kind. Each branch records the choice in shared preferences under
 * change_theme_color, THEME_SYSTEM, IS_NIGHT and, for night, THEME, then refreshes the screen's
 * icons, calls AppContextHolder.initTheme, logs the stored values and finally calls reStartAPP. In
 * every branch the preference writes come before initTheme and the restart.
 */
package app.display.ui;

import android.view.View;


import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.display.DisplayThemeActivity;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

public final class DisplayThemeClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final DisplayThemeActivity listener;

    public DisplayThemeClickListener(DisplayThemeActivity activity, int kind) {
        this.kind = kind;
        this.listener = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        switch (this.kind) {
            // Kind 0 follows the system: THEME_SYSTEM is stored true and IS_NIGHT mirrors the
            // device's current night setting.
            case 0:
                int theme = DisplayThemeActivity.DEFAULT_THEME;
                kotlin.Lazy preferenceStore = SharedPrefsUtils.INSTANCE.getPreferencesLazy();
                SharedPrefsUtils.putValue(Boolean.TRUE, "change_theme_color");
                // Masks uiMode with 32, the Android night-yes bit; for example uiMode 33 gives 33
                // & 32 = 32, so z is true, while 17 gives 0 and z is false.
                z = (this.listener.getApplicationContext().getResources().getConfiguration().uiMode & 32) != 0;
                SharedPrefsUtils.putValue(Boolean.TRUE, "THEME_SYSTEM");
                SharedPrefsUtils.putValue(Boolean.valueOf(z), "IS_NIGHT");
                // The night path sets theme mode 1 and icon set 1; the day path sets mode 0, also
                // applies the light theme, and uses icon set 0.
                if (z) {
                    String logTag = LogTags.TAG;
                    AppLogger.d("当前是夜间模式");
                    DateUtils.setThemeMode(1);
                    this.listener.refreshThemeIcons(1);
                } else {
                    String logTag = LogTags.TAG;
                    AppLogger.d("当前是白天模式");
                    DateUtils.setThemeMode(0);
                    DateUtils.applyLightTheme();
                    this.listener.refreshThemeIcons(0);
                }
                OSportApplication.contextHolder.getClass();
                AppContextHolder.initTheme();
                String tag = LogTags.TAG;
                // Reads the values back with defaults true, false and 0, so a missing key shows up
                // in the log as those defaults.
                AppLogger.d("llThemeSystem " + SharedPrefsUtils.getBoolean("THEME_SYSTEM", true) + "  " + SharedPrefsUtils.getBoolean("IS_NIGHT", false) + " " + SharedPrefsUtils.getInt("THEME", 0));
                StringBuilder sb = new StringBuilder("llThemeSystem setOnClickListener isNightMode=");
                sb.append(z);
                sb.append(" uimode=");
                sb.append(this.listener.getApplicationContext().getResources().getConfiguration().uiMode);
                sb.append(" UI_MODE_NIGHT_YES=32");
                AppLogger.d(sb.toString());
                this.listener.reStartAPP();
                return;
            // Kind 1 fixes light: THEME_SYSTEM and IS_NIGHT both become false and THEME is not
            // written on this path.
            case 1:
                int theme2 = DisplayThemeActivity.DEFAULT_THEME;
                kotlin.Lazy preferenceStore2 = SharedPrefsUtils.INSTANCE.getPreferencesLazy();
                SharedPrefsUtils.putValue(Boolean.TRUE, "change_theme_color");
                SharedPrefsUtils.putValue(Boolean.FALSE, "THEME_SYSTEM");
                SharedPrefsUtils.putValue(Boolean.FALSE, "IS_NIGHT");
                DateUtils.applyLightTheme();
                this.listener.refreshThemeIcons(0);
                OSportApplication.contextHolder.getClass();
                AppContextHolder.initTheme();
                String tag2 = LogTags.TAG;
                AppLogger.d("rlDisplayLight " + SharedPrefsUtils.getBoolean("THEME_SYSTEM", true) + "  " + SharedPrefsUtils.getBoolean("IS_NIGHT", false) + " " + SharedPrefsUtils.getInt("THEME", 0));
                this.listener.reStartAPP();
                return;
            // Any other kind fixes night: IS_NIGHT becomes true and THEME is stored as 1, with no
            // DateUtils theme call on this path.
            default:
                int theme3 = DisplayThemeActivity.DEFAULT_THEME;
                kotlin.Lazy preferenceStore3 = SharedPrefsUtils.INSTANCE.getPreferencesLazy();
                SharedPrefsUtils.putValue(Boolean.TRUE, "change_theme_color");
                SharedPrefsUtils.putValue(Boolean.FALSE, "THEME_SYSTEM");
                SharedPrefsUtils.putValue(Boolean.TRUE, "IS_NIGHT");
                SharedPrefsUtils.putValue(1, "THEME");
                this.listener.refreshThemeIcons(1);
                OSportApplication.contextHolder.getClass();
                AppContextHolder.initTheme();
                String tag3 = LogTags.TAG;
                AppLogger.d("rlDisplayNight " + SharedPrefsUtils.getBoolean("THEME_SYSTEM", true) + "  " + SharedPrefsUtils.getBoolean("IS_NIGHT", false) + " " + SharedPrefsUtils.getInt("THEME", 0));
                this.listener.reStartAPP();
                return;
        }
    }
}
