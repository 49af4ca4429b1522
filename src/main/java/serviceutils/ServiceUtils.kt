package serviceutils

import android.app.ActivityManager
import android.content.Context

class ServiceUtils private constructor() {
    /** Whether a service of the class named [className] runs in the app now. */
    fun isServiceRunning(context: Context, className: String): Boolean {
        if (className.isEmpty()) return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }

    companion object {
        @JvmStatic
        val instance = ServiceUtils()
    }
}
