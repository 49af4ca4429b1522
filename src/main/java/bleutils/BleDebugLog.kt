package bleutils

import android.util.Log

/**
 * The BLE layer's log (the callers import it under many package names; this is the one class).
 * Messages go to logcat under one tag while [enabled] is true.
 */
object BleDebugLog {
    private const val TAG = "BleDebugLog"

    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun debug(message: Any?) {
        if (enabled) Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun d(message: Any?) = debug(message)

    @JvmStatic
    fun log(message: Any?) = debug(message)

    @JvmStatic
    fun logDebug(message: Any?) = debug(message)

    @JvmStatic
    fun logMessage(message: Any?) = debug(message)

    @JvmStatic
    fun info(message: Any?) {
        if (enabled) Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun warn(message: Any?) {
        if (enabled) Log.w(TAG, message.toString(), message as? Throwable)
    }

    @JvmStatic
    fun error(message: Any?) {
        if (enabled) Log.e(TAG, message.toString(), message as? Throwable)
    }

    @JvmStatic
    fun logException(e: Throwable?) {
        if (enabled) Log.e(TAG, e.toString(), e)
    }
}
