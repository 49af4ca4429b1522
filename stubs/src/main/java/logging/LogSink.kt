// Stand-in for the OTA/DFU SDK logger that the SDK code decompiled into the app (ota/, app/dfu/bluetooth,
// app/ble/gatt, app/device/protocol) and SharedHelpers call; no served package has it under this name. Each
// line goes to Android's log under the tag "LogSink"; the *If forms, and the forms with a flag, log only when
// the flag is set.
package logging

import android.util.Log

object LogSink {
    private const val TAG = "LogSink"

    @JvmStatic @JvmOverloads fun error(msg: String?, enabled: Boolean = true) { if (enabled) Log.e(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun severe(msg: String?, enabled: Boolean = true) { if (enabled) Log.e(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun warn(msg: String?, enabled: Boolean = true) { if (enabled) Log.w(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun info(msg: String?, enabled: Boolean = true) { if (enabled) Log.i(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun log(msg: String?, enabled: Boolean = true) { if (enabled) Log.i(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun debug(msg: String?, enabled: Boolean = true) { if (enabled) Log.d(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun d(msg: String?, enabled: Boolean = true) { if (enabled) Log.d(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun verbose(msg: String?, enabled: Boolean = true) { if (enabled) Log.v(TAG, msg.toString()) }
    @JvmStatic @JvmOverloads fun trace(msg: String?, enabled: Boolean = true) { if (enabled) Log.v(TAG, msg.toString()) }
    @JvmStatic fun w(tag: String?, msg: String?) { Log.w(tag, msg.toString()) }
    @JvmStatic fun infoIf(msg: String?, enabled: Boolean) = info(msg, enabled)
    @JvmStatic fun warnIf(msg: String?, enabled: Boolean) = warn(msg, enabled)
    @JvmStatic fun debugIf(msg: String?, enabled: Boolean) = debug(msg, enabled)
}
