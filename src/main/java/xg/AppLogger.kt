package xg

import android.util.Log

/** Log lines of the in-app messaging triggers. */
object AppLogger {
    @JvmStatic
    fun info(message: String) {
        Log.i("FIAM.Headless", message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w("FIAM.Headless", message)
    }
}
