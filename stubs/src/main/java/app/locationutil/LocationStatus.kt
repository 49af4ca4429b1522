// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package app.locationutil

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager

/** Whether the network is connected. */
object NetworkStatus {
    @JvmStatic
    fun isEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** Whether location is switched on. */
object LocationStatus {
    @JvmStatic
    fun isEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isLocationEnabled
    }
}

/** Reads a system property; the default when it cannot be read. */
object SystemPropertyReader {
    @JvmStatic
    fun get(key: String, defaultValue: String): String = try {
        val cls = Class.forName("android.os.SystemProperties")
        cls.getMethod("get", String::class.java, String::class.java).invoke(null, key, defaultValue) as String
    } catch (e: Exception) {
        defaultValue
    }
}
