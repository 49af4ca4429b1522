// Stand-in for the Veepoo/BluetoothKit local logger (not served): writes to logcat.
package com.inuker.bluetooth.library.log

object VPLocalLogger {
    @JvmStatic
    fun bleChangeLog(message: String?) {
        android.util.Log.d("VPLocalLogger", message ?: "")
    }
}
