package com.dradanor.orunningplus.utils

import com.jieli.component.utils.a_2
import com.dradanor.orunningplus.manager.ManagerFactory
import app.device.TelephonyUtils
import java.util.Properties

class ThemeSettings {
    /**
     * Must be assigned before any getter runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var properties: Properties

    companion object {

        val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory(23))

        /** The settings read from the app's custom properties, made on first use. */
        @JvmStatic
        fun getInstance(): ThemeSettings = lazyHolder.value as ThemeSettings
    }

    /**
     * True while the build keeps the default theme colours; a build with custom theme colours
     * ("isCustomThemeColor" = 1) gives false, and its screens take their backgrounds from the theme.
     */
    fun isDefaultTheme(): Boolean = !isCustomThemeColor()

    /**
     * GPS 热量功能状态：
     *  true = 已开启
     *  false = 已关闭
     */
    var gpsCalorieEnabled = false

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
                if (TelephonyUtils.getSharedInstance().calorieEnabled) a_2.l(
                    "gps_calorie_status", "getValueAsString(...)"
                ) else {
                    a_2.k("gps_calorie_status")
                }
            gpsCalorieEnabled =
                calorieStatus.isEmpty() || calorieStatus == "X" || (calorieStatus.toInt() == 1)
        }
        calorieStatusStale = false
        return gpsCalorieEnabled
    }
}
