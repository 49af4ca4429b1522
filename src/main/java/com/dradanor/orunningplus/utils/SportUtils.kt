package com.dradanor.orunningplus.utils

import java.util.Date

/** The sport screen's units, number texts and display switches, through [DateUtils] and the stored settings. */
object SportUtils {
    /** The display switches below answer for the connected watch and the app's build. */
    @JvmStatic
    fun getDeviceConfig(): SportUtils = this

    /** Calories are hidden while the GPS calorie feature is switched off for this build. */
    fun isCaloriesHidden(): Boolean = !ThemeSettings.getInstance().isGpsCalorieEnabled()

    /** Heart-rate data is shown when the watch measures heart rate. */
    fun isExtraDataShown(): Boolean = SharedPrefsUtils.getBoolean("device_support_hr", false)

    @JvmStatic
    fun formatSpeed(speed: Number): String = DateUtils.formatSpeed(speed)

    @JvmStatic
    fun formatDuration(seconds: Int): String = DateUtils.formatDuration(seconds)

    @JvmStatic
    fun toDateInt(date: Date): Int = DateUtils.toDateInt(date)

    @JvmStatic
    fun getDistanceUnit(): String = DateUtils.getDistanceUnit()

    @JvmStatic
    fun getSpeedUnit(): String = DateUtils.getSpeedUnit()
}
