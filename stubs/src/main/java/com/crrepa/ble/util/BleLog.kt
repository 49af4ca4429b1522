// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): the SDK's log switch and debug log.
package com.crrepa.ble.util

import android.util.Log

object BleLog {
    @JvmField var isPrint: Boolean = false

    @JvmStatic
    fun d(message: String?) {
        if (isPrint) Log.d("CRPBle", message ?: "null")
    }

    @JvmStatic
    fun e(message: String?) {
        if (isPrint) Log.e("CRPBle", message ?: "null")
    }
}
