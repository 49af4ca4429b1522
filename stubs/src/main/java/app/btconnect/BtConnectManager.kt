// Stand-in for the JieLi SDK's classic-Bluetooth connect manager (vendor, not served) that MessageHandler (the default kind) drives: without a watch no connect succeeds.
package app.btconnect

import android.util.Log

class BtConnectManager {
    /** Told when the classic link does not come up in time. */
    interface BtConnectionListener {
        fun onDeviceBTConnectTimeout()
    }

    @JvmField var timeoutCount: Int = 0
    @JvmField var connecting: Boolean = false
    @JvmField var btAddress: String? = null
    @JvmField var btConnectionListener: BtConnectionListener? = null

    fun printLog(message: String?) {
        Log.i("BtConnectManager", message ?: "null")
    }

    /** Starts a classic connect; no watch answers, so it only counts the try. */
    fun connectBt(isRetry: Boolean, address: String?) {
        btAddress = address
        connecting = true
        timeoutCount++
    }
}
