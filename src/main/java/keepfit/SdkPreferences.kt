package keepfit

import com.dradanor.orunningplus.utils.SharedPrefsUtils

/** Values the dial market keeps between starts, in the app's shared preferences. */
object SdkPreferences {
    /** Stores [value] under [key]; a null value stores nothing. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        if (value != null) SharedPrefsUtils.put(value, key)
    }
}
