package com.dradanor.orunningplus.utils

/** Stored unit and device-function settings, as the sport screens read them. */
object DeviceFunctionUtils {
    @JvmStatic
    fun getPreferenceInt(key: String, default: Int): Int = SharedPrefsUtils.getInt(key, default)
}
