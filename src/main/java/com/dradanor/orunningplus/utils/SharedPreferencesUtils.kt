package com.dradanor.orunningplus.utils

/** Reads of the app's stored settings ([SharedPrefsUtils]) under the read* names some screens use. */
object SharedPreferencesUtils {
    @JvmStatic
    fun readBoolean(key: String, default: Boolean): Boolean = SharedPrefsUtils.getBoolean(key, default)

    @JvmStatic
    fun readInt(key: String, default: Int): Int = SharedPrefsUtils.getInt(key, default)

    @JvmStatic
    fun readString(key: String, default: String): String = SharedPrefsUtils.getString(key, default)
}
