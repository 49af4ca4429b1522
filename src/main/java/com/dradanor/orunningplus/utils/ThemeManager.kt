package com.dradanor.orunningplus.utils

import android.content.res.Configuration
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder

/**
 * The display mode and theme colours the screens style their toolbars by. Night mode is the
 * user's choice on the display screen: follow the system (THEME_SYSTEM, the default) or the stored
 * IS_NIGHT switch.
 */
class ThemeManager {

    fun isNightMode(): Boolean =
        if (SharedPrefsUtils.getBoolean("THEME_SYSTEM", true)) {
            val uiMode = AppContextHolder.getAppContext().resources.configuration.uiMode
            uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } else {
            SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        }

    /** The screens ask the same night-mode question under these names. */
    fun isDarkMode(): Boolean = isNightMode()

    fun isDarkTheme(): Boolean = isNightMode()

    fun isEnabled(): Boolean = isNightMode()

    fun keyTrackLine(): Boolean = isNightMode()

    fun isLightMode(): Boolean = !isNightMode()

    /** True while the build keeps the default theme colours ([ThemeSettings.isDefaultTheme]). */
    fun isDefault(): Boolean = ThemeSettings.getInstance().isDefaultTheme()

    /** The selected theme's colours (as cached by the app's logger holder). */
    fun getThemeColor(): DataColorModel? = AppLogger.getThemeColor()

    companion object {
        @JvmField
        val instance = ThemeManager()

        @JvmField
        val lazyHolder: Lazy<ThemeManager> = lazyOf(instance)

        @JvmStatic
        fun getInstance(): ThemeManager = instance

        @JvmStatic
        fun getThemeConfig(): ThemeManager = instance

        @JvmStatic
        fun getThemeMode(): ThemeManager = instance

        @JvmStatic
        fun getThemeColorModel(): DataColorModel = CommonUtils.getThemeColorModel()
    }
}
