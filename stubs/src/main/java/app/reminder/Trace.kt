// Stand-in for the Drive sync logger that DeviceSyncHelper (the Drive failure kind) calls; no served package has it under this name.
package app.reminder

import android.util.Log

object Trace {
    @JvmStatic
    fun error(message: String?, error: Throwable?) {
        Log.e("Trace", message ?: "null", error)
    }
}
