// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): the
// SDK's log switch and debug log.
package com.dravelio.ble.util

import android.util.Log

object BleLog {
    @JvmField var isPrint: Boolean = false

    @JvmStatic
    fun d(message: String?) {
        if (isPrint) Log.d("CRPRing", message ?: "null")
    }
}
