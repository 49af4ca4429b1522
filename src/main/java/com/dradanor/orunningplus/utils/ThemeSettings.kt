package com.dradanor.orunningplus.utils

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.manager.ManagerFactory
import app.device.TelephonyUtils
import android.content.Context
import com.dradanor.db.model.DataColorModel
import java.util.Properties

class ThemeSettings {
    /** The settings, as some callers reach them. */
    object LazyHolder {
        @JvmStatic
        fun get(): ThemeSettings = getInstance()
    }

    /**
     * Must be assigned before any getter runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var properties: Properties

    /** Set once the properties file has been read (ManagerFactory kind 23). */
    @JvmField
    var loaded: Boolean = false

    @JvmField
    var available: Boolean = false

    companion object {

        val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory(23))

        /** The settings read from the app's custom properties, made on first use. */
        @JvmStatic
        fun getInstance(): ThemeSettings = lazyHolder.value as ThemeSettings

        // The settings, under the other names callers reach them by.

        @JvmStatic
        fun get(): ThemeSettings = getInstance()

        @JvmStatic
        fun current(): ThemeSettings = getInstance()

        @JvmStatic
        fun getConfig(): ThemeSettings = getInstance()

        @JvmStatic
        fun getThemeConfig(): ThemeSettings = getInstance()

        @JvmStatic
        fun getThemeOptions(): ThemeSettings = getInstance()

        @JvmStatic
        fun getThemeState(): ThemeSettings = getInstance()

        @get:JvmName("instanceValue") val instance: ThemeSettings
            get() = getInstance()
        val holder: ThemeSettings
            get() = getInstance()
        val item: ThemeSettings
            get() = getInstance()
        val dayStatus: ThemeSettings
            get() = getInstance()

        /** The app-wide helpers (package name and the like). */
        val commonUtils = CommonUtils

        @JvmStatic
        fun getAppPackage(context: Context): String = CommonUtils.getAppPackageName(context)

        /** The colours of the stored THEME. */
        @JvmStatic
        @JvmName("colorModelStatic")
        fun getColorModel(): DataColorModel? = AppLogger.getThemeColor()

        /** The icon colour of the stored THEME ("" when it has none). */
        val imageColor: String
            get() = AppLogger.getThemeColor()?.navImageColor ?: ""

        // Whether the build keeps the default theme colours, under the names the screens ask by.
        val autoBOTimeSlot: Boolean
            get() = getInstance().isDefaultTheme()
        val isThemeChanged: Boolean
            get() = getInstance().isDefaultTheme()

        @JvmStatic
        fun getHourMode(): Boolean = getInstance().isDefaultTheme()

        @JvmStatic
        @JvmName("nightModeStatic")
        fun isNightMode(): Boolean = getInstance().isDefaultTheme()

        @JvmStatic
        fun shouldShowTimeFormat(): Boolean = getInstance().isDefaultTheme()

        /** Whether the build uses its own icons ("isCustomIcon" = 1 in its custom properties). */
        @JvmStatic
        fun isCustomIcon(): Boolean = getInstance().properties.getProperty("isCustomIcon", "0") == "1"

        /** Whether a device is given (the dial screens need the current one). */
        @JvmStatic
        fun checkDevice(device: Any?): Boolean = device != null

        @JvmStatic
        fun parseColorOrDefault(color: String?): Int = CommonUtils.parseColorOrDefault(color)

        @JvmStatic
        fun parseColorSafe(color: String?): Int = CommonUtils.parseColorOrDefault(color)

        @JvmStatic
        fun logDebug(contents: Any?) = AppLogger.logDebug(contents)
    }

    /**
     * True while the build keeps the default theme colours; a build with custom theme colours
     * ("isCustomThemeColor" = 1) gives false, and its screens take their backgrounds from the theme.
     */
    fun isDefaultTheme(): Boolean = !isCustomThemeColor()

    /**
     * The screens ask "does the build keep its default theme colours?" under many names; each of
     * these is [isDefaultTheme].
     */
    fun isDefaultStyle(): Boolean = isDefaultTheme()
    fun isEnabled(): Boolean = isDefaultTheme()
    fun isDarkMode(): Boolean = isDefaultTheme()
    fun isNightMode(): Boolean = isDefaultTheme()
    fun isNight(): Boolean = isDefaultTheme()
    fun isLightNavBar(): Boolean = isDefaultTheme()
    fun getDefaultTagnet(): Boolean = isDefaultTheme()
    fun isActive(): Boolean = isDefaultTheme()
    fun isWhiteNavBar(): Boolean = isDefaultTheme()
    fun isWhiteMode(): Boolean = isDefaultTheme()
    fun isViceTheme(): Boolean = isDefaultTheme()
    fun isThemeSupported(): Boolean = isDefaultTheme()
    fun isGlobalTheme(): Boolean = isDefaultTheme()
    fun isBackgroundFixed(): Boolean = isDefaultTheme()
    fun isWhiteTheme(): Boolean = isDefaultTheme()
    fun isThemeEnabled(): Boolean = isDefaultTheme()
    fun isLightMode(): Boolean = isDefaultTheme()
    fun isDarkModel(): Boolean = isDefaultTheme()
    fun isCustomTheme(): Boolean = isDefaultTheme()
    fun isAutoMode(): Boolean = isDefaultTheme()
    fun isTranslucent(): Boolean = isDefaultTheme()
    fun isNightTime(): Boolean = isDefaultTheme()
    fun isMorning(): Boolean = isDefaultTheme()
    fun isLightBackground(): Boolean = isDefaultTheme()
    fun isColorEnabled(): Boolean = isDefaultTheme()
    fun isAutoTheme(): Boolean = isDefaultTheme()
    fun getIsDarkMode(): Boolean = isDefaultTheme()
    fun getDeviceTonal(): Boolean = isDefaultTheme()
    fun isWhiteBackground(): Boolean = isDefaultTheme()
    fun isThemeBlack(): Boolean = isDefaultTheme()
    fun isSupportGradient(): Boolean = isDefaultTheme()
    fun isDarkTheme(): Boolean = isDefaultTheme()
    fun isDarkModeOn(): Boolean = isDefaultTheme()
    fun isWhiteThemeEnabled(): Boolean = isDefaultTheme()
    fun useDefaultToolbar(): Boolean = isDefaultTheme()
    fun isCustomColor(): Boolean = isDefaultTheme()
    fun getisSetWhite(): Boolean = isDefaultTheme()
    fun isBlackTheme(): Boolean = isDefaultTheme()
    fun useDarkTheme(): Boolean = isDefaultTheme()
    fun isTutorialMode(): Boolean = isDefaultTheme()
    fun isCustomizationEnabled(): Boolean = isDefaultTheme()
    fun isCustomizedBrand(): Boolean = isDefaultTheme()
    fun isCustomBrand(): Boolean = isDefaultTheme()
    fun isUse24HourFormat(): Boolean = isDefaultTheme()
    fun isMetric(): Boolean = isDefaultTheme()
    fun isSupported(): Boolean = isDefaultTheme()
    fun showStatistics(): Boolean = isDefaultTheme()
    fun usesCardBackground(): Boolean = isDefaultTheme()
    fun isSupportHeartRate(): Boolean = isDefaultTheme()
    fun hasHeartSensor(): Boolean = isDefaultTheme()
    fun sportState(): Boolean = isDefaultTheme()
    fun getThemeFlag(): Boolean = isDefaultTheme()
    fun getTheme(): Boolean = isDefaultTheme()

    /** True when times are shown in 24-hour form (the stored IS_12HOURFORMAT is off). */
    val is24Hour: Boolean
        get() = !SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)

    fun getCurrentTheme(): Boolean = isDefaultTheme()
    fun getThemeMode(): Boolean = isDefaultTheme()
    fun getUnit(): Boolean = isDefaultTheme()
    fun getSunset(): Boolean = isDefaultTheme()
    fun getDateFormat(): Boolean = isDefaultTheme()

    // The settings are read live from the properties, so these only read the flag again.
    fun refresh(): Boolean = isDefaultTheme()
    fun init(): Boolean = isDefaultTheme()
    fun updateMode(): Boolean = isDefaultTheme()

    /** Called with the app context before use; the properties are already loaded by then. */
    fun setup(context: Context): Boolean = isDefaultTheme()

    @get:JvmName("enabledFlag") val isEnabled: Boolean get() = isDefaultTheme()
    @get:JvmName("nightFlag") val isNight: Boolean get() = isDefaultTheme()
    @get:JvmName("blackThemeFlag") val isBlackTheme: Boolean get() = isDefaultTheme()
    @get:JvmName("whiteThemeFlag") val isWhiteTheme: Boolean get() = isDefaultTheme()
    @get:JvmName("darkThemeFlag") val isDarkTheme: Boolean get() = isDefaultTheme()
    @get:JvmName("themeEnabledFlag") val isThemeEnabled: Boolean get() = isDefaultTheme()
    @get:JvmName("lightModeFlag") val isLightMode: Boolean get() = isDefaultTheme()
    val isThemeSolvent: Boolean get() = isDefaultTheme()
    val nightMode: Boolean get() = isDefaultTheme()
    val isNotWhiteTheme: Boolean get() = isDefaultTheme()
    val isNightTheme: Boolean get() = isDefaultTheme()
    val isOpenDarkMode: Boolean get() = isDefaultTheme()
    val whiteTheme: Boolean get() = isDefaultTheme()
    val lightStatusBar: Boolean get() = isDefaultTheme()
    val isFlagEnabled: Boolean get() = isDefaultTheme()
    val isOpen: Boolean get() = isDefaultTheme()
    val isSpecialVersion: Boolean get() = isDefaultTheme()
    val isReadMode: Boolean get() = isDefaultTheme()
    val hasSleep: Boolean get() = isDefaultTheme()
    val isApplink: Boolean get() = isDefaultTheme()
    val enabled: Boolean get() = isDefaultTheme()
    @get:JvmName("themeModeValue") val themeMode: Boolean get() = isDefaultTheme()

    @get:JvmName("customThemeColorFlag") val isCustomThemeColor: Boolean get() = isCustomThemeColor()
    @get:JvmName("remoteThemeHomeCardColorFlag") val isRemoteThemeHomeCardColor: Boolean
        get() = isRemoteThemeHomeCardColor()

    fun getRemoteThemeHomecard(): Boolean = isRemoteThemeHomeCardColor()

    // The calorie display of sport records follows the GPS calorie setting.
    fun getGpsCalorieEnabled(): Boolean = isGpsCalorieEnabled()
    fun isShowCalories(): Boolean = isGpsCalorieEnabled()
    fun showsCalories(): Boolean = isGpsCalorieEnabled()

    /** The colours of the stored THEME. */
    fun getColorModel(): DataColorModel? = AppLogger.getThemeColor()

    val colorModel: DataColorModel?
        @JvmName("colorModelOf") get() = AppLogger.getThemeColor()

    fun getThemeColor(): DataColorModel? = AppLogger.getThemeColor()

    // Colours of the stored THEME as colour ints (0 where it has none).
    fun getTextColor(): Int = CommonUtils.parseColorOrDefault(AppLogger.getThemeColor()?.globalTextColor)
    fun getBackgroundColor(): Int = CommonUtils.parseColorOrDefault(AppLogger.getThemeColor()?.navBackColor)
    fun getNightThemeColor(): Int = CommonUtils.parseColorOrDefault(AppLogger.getThemeColor()?.navBackColor)
    val textColor: Int
        @JvmName("textColorOf") get() = getTextColor()
    val backgroundColor: Int
        @JvmName("backgroundColorOf") get() = getBackgroundColor()

    /**
     * GPS 热量功能状态：
     *  true = 已开启
     *  false = 已关闭
     */
    @get:JvmName("gpsCalorieEnabledValue") var gpsCalorieEnabled = false

    /**
     * 标记 GPS 热量状态是否需要重新计算。
     *  true = 状态缓存已失效，下次调用 isGpsCalorieEnabled() 时重新计算。
     */
    var calorieStatusStale = false


    fun isCustomRefreshHeaderColor(): Boolean {
        // True only when the stored value is exactly "1". A missing key counts as false.
        return  properties.getProperty("isCustomRefreshHeaderColor", "0") == "1"
    }

    fun isCustomThemeColor(): Boolean {
        return  properties.getProperty("isCustomThemeColor", "0") == "1"
    }

    fun isRemoteThemeHomeCardColor(): Boolean {
        return  properties.getProperty("isRemoteThemeHomeCardColor", "0") == "1"
    }

    // 获取主题名称
    fun getThemeName(): String {
        val name = properties.getProperty("themeName", "white")
        return name
    }

    /**
     * Recomputes only while calorieStatusStale is set, then clears it. Otherwise the cached
     * gpsCalorieEnabled is returned.
     */
    fun isGpsCalorieEnabled(): Boolean {
        if (calorieStatusStale) {
            val calorieStatus =
                if (TelephonyUtils.getSharedInstance().calorieEnabled) ComponentUtilsAliases.l(
                    "gps_calorie_status", "getValueAsString(...)"
                ) else {
                    ComponentUtilsAliases.k("gps_calorie_status")
                }
            gpsCalorieEnabled =
                calorieStatus.isEmpty() || calorieStatus == "X" || (calorieStatus.toInt() == 1)
        }
        calorieStatusStale = false
        return gpsCalorieEnabled
    }
}
