/*
 * Wraps the app's default SharedPreferences with typed reads and writes that dispatch on the
 * runtime type of the value or default. Every put-style method ends in putValue and every typed
 * get in getValue2. Only Int, String, Long, Float and Boolean are accepted; any other type throws
 * IllegalArgumentException.
 */
package com.dradanor.orunningplus.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.dradanor.orunningplus.AppContextHolder

object SharedPrefsUtils {
    /** This store itself, as some callers name it. */
    val store: SharedPrefsUtils
        get() = this

    /**
     * Resolved on first use from the application context, so the context holder must be ready
     * before the first read or write.
     */
    val preferencesLazy: Lazy<SharedPreferences> = lazy { PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext()) }

    val preferences: SharedPreferences get() = preferencesLazy.value

    @JvmStatic
    fun getInt(key: String, value: Int): Int = getValue2(value, key) as Int
    @JvmStatic
    fun getString(key: String, default: String): String = getValue2(default, key) as String
    @JvmStatic
    fun getLong(key: String, value: Long): Long = getValue2(value, key) as Long
    @JvmStatic
    fun getFloat(key: String, value: Float): Float = getValue2(value, key) as Float
    @JvmStatic
    fun getBoolean(key: String, value: Boolean): Boolean = getValue2(value, key) as Boolean

    @JvmStatic
    fun putValue(value: Any, key: String) {
        // apply() updates the in-memory map at once and writes to disk in the background, so the
        // caller learns nothing about success or failure.
        with(preferences.edit()) {
            when (value) {
                is Int -> putInt(key, value).apply()
                is String -> putString(key, value).apply()
                is Long -> putLong(key, value).apply()
                is Float -> putFloat(key, value).apply()
                is Boolean -> putBoolean(key, value).apply()
                else -> throw IllegalArgumentException("SharedPreferences 类型错误")
            }
        }
    }


    /**
     * The default's type picks the getter: getValue2(0, key) reads an Int and getValue2(0L, key)
     * reads a Long. If the key holds a value of another type, SharedPreferences throws
     * ClassCastException. An absent key returns the default.
     */
    @JvmStatic
    fun getValue2(default: Any, key: String): Any {
        with(preferences) {
            return when (default) {
                is Int -> getInt(key, default)
                is String -> getString(key, default)!!
                is Long -> getLong(key, default)
                is Float -> getFloat(key, default)
                is Boolean -> getBoolean(key, default)
                else -> throw IllegalArgumentException("SharedPreferences 类型错误")
            }
        }
    }

    // The other names the files store and read values by; each is putValue or getValue2.
    // The property above already has the JVM getter getPreferences.
    @JvmName("preferencesOf")
    fun getPreferences(): SharedPreferences = preferences

    @JvmStatic
    fun put(value: Any, key: String) = putValue(value, key)

    @JvmStatic
    fun save(value: Any, key: String) = putValue(value, key)

    @JvmStatic
    fun saveValue(value: Any, key: String) = putValue(value, key)

    @JvmStatic
    fun putInt(value: Int, key: String) = putValue(value, key)

    /**
     * Same name as the method above with the arguments swapped; both store value under key.
     */
    @JvmStatic
    fun putInt(key: String, value: Int) = putValue(value, key)

    @JvmStatic
    fun putBoolean(value: Boolean, key: String) = putValue(value, key)

    @JvmStatic
    fun putString(value: String, key: String) = putValue(value, key)

    @JvmStatic
    fun putLong(value: Long, key: String) = putValue(value, key)

    @JvmStatic
    fun savePrefBoolean(key: String, value: Boolean) = putValue(value, key)

    @JvmStatic
    fun getV(key: String, default: String): String = getString(key, default)

    @JvmStatic
    fun getBooleanDefault(key: String, default: Boolean): Boolean = getBoolean(key, default)
}
