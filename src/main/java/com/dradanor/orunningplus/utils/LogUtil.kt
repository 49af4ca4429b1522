package com.dradanor.orunningplus.utils

import android.util.Log

/**
 * Logger called as LogUtil by the app and by the location code: one-argument calls go out under
 * the app's tag, two-argument calls under the tag they name. Lines go straight to logcat, so
 * [flushLog] and [reset] have nothing buffered to write out or clear.
 */
object LogUtil {
    private const val TAG = "OSport"

    @JvmStatic
    fun d(msg: Any?) { Log.d(TAG, msg.toString()) }

    @JvmStatic
    fun debug(msg: Any?) { Log.d(TAG, msg.toString()) }

    @JvmStatic
    fun debug(tag: String?, msg: Any?) { Log.d(tag ?: TAG, msg.toString()) }

    @JvmStatic
    fun log(msg: Any?) { Log.d(TAG, msg.toString()) }

    @JvmStatic
    fun log(tag: String?, msg: Any?) { Log.d(tag ?: TAG, msg.toString()) }

    @JvmStatic
    fun logWithTag(tag: String?, msg: Any?) { Log.d(tag ?: TAG, msg.toString()) }

    @JvmStatic
    fun info(tag: String?, msg: Any?) { Log.i(tag ?: TAG, msg.toString()) }

    @JvmStatic
    fun warn(tag: String?, msg: Any?) { Log.w(tag ?: TAG, msg.toString()) }

    @JvmStatic
    fun logWarn(tag: String?, msg: Any?) { Log.w(tag ?: TAG, msg.toString()) }

    @JvmStatic
    fun e(msg: Any?) { Log.e(TAG, msg.toString()) }

    @JvmStatic
    fun error(msg: Any?) { Log.e(TAG, msg.toString()) }

    @JvmStatic
    fun error(tag: String?, msg: Any?) { Log.e(tag ?: TAG, msg.toString()) }

    @JvmStatic
    fun flushLog() {}

    @JvmStatic
    fun reset() {}
}
