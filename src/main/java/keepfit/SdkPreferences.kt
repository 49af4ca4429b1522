package keepfit

import com.dradanor.orunningplus.utils.SharedPrefsUtils

/** Values the dial market keeps between starts, in the app's shared preferences. */
object SdkPreferences {
    @JvmStatic
    fun put(key: String, value: Any) = SharedPrefsUtils.put(value, key)
}
