package app.util3

import android.content.Context
import android.content.SharedPreferences
import com.dradanor.orunningplus.AppContextHolder

/**
 * What the watch told about itself, kept in its own preferences file: the feature flags of its
 * function table (each key registered as false, then set from the table), its chip scheme, its
 * name and type, and the name and MAC of the bound watch.
 */
object ConfigUtil {
    private const val FILE = "yc_device_config"
    private const val KEY_CHIP_SCHEME = "chipScheme"
    private const val KEY_DEVICE_NAME = "bindDeviceName"
    private const val KEY_DEVICE_MAC = "bindDeviceMac"

    private val prefs: SharedPreferences
        get() = AppContextHolder.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Registers a feature key as not supported until the function table says otherwise. */
    @JvmStatic
    fun addFeatureKey(key: String) {
        prefs.edit().putBoolean(key, false).apply()
    }

    @JvmStatic
    fun validate(key: String) = addFeatureKey(key)

    @JvmStatic
    fun setFeature(key: String, supported: Boolean) {
        prefs.edit().putBoolean(key, supported).apply()
    }

    /** Whether the watch supports the feature (false for unknown keys). */
    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    @JvmStatic
    fun setChipScheme(scheme: Int) {
        prefs.edit().putInt(KEY_CHIP_SCHEME, scheme).apply()
    }

    /** The watch's chip scheme (0 until it is reported). */
    @JvmStatic
    fun getChipScheme(): Int = prefs.getInt(KEY_CHIP_SCHEME, 0)

    @JvmStatic
    fun putString(value: String, key: String) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getValue(default: String, key: String): String = prefs.getString(key, default) ?: default

    /** Remembers the bound watch. */
    @JvmStatic
    fun saveBoundDevice(mac: String, name: String?) {
        prefs.edit().putString(KEY_DEVICE_MAC, mac).putString(KEY_DEVICE_NAME, name ?: "").apply()
    }

    @JvmStatic
    fun getDeviceName(): String = prefs.getString(KEY_DEVICE_NAME, "") ?: ""

    @JvmStatic
    fun getDeviceMac(): String = prefs.getString(KEY_DEVICE_MAC, "") ?: ""
}
