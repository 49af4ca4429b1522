// Stand-in for the Timber-style log forest that DeviceSyncHelper (the DFU file kinds) calls; no served package has it under this name.
package app.codec

import android.util.Log

object LogForest {
    @JvmStatic
    fun info(vararg args: Any?) {
        Log.i("LogForest", args.joinToString(" "))
    }

    @JvmStatic
    fun error(vararg args: Any?) {
        Log.e("LogForest", args.joinToString(" "))
    }

    @JvmStatic
    fun warn(vararg args: Any?) {
        Log.w("LogForest", args.joinToString(" "))
    }
}
