package app.parcel

import android.util.Log
import app.debug.BleConnector
import app.sport.parse.CommandParser
import ota.OtaGattConnection

/**
 * The timeouts the link classes post on their handlers; [kind] says whose:
 * 2 the MRD watch's connect still pending after 15 s (BleConnection: the attempt is closed and reported as disconnected),
 * 11 the OTA connection got no answer in time (the OTA session is released),
 * 17 a GATT connect still pending after 15 s (the attempt is closed and reported as disconnected),
 * 20 a multi-packet reply not completed within 1 s (the partial data is dropped and the parser
 * waits for a new header).
 */
class TaskRunner(private val owner: Any?, private val kind: Int) : Runnable {

    constructor(kind: Int) : this(null, kind)

    /** The connector a kind-17 timeout belongs to (set after construction). */
    var connector: BleConnector? = null

    override fun run() {
        when (kind) {
            2 -> {
                val c = owner as app.ble.BleConnection
                if (c.connectionState == 1) {
                    c.closeGatt()
                    c.updateConnectionState(0)
                }
            }
            11 -> {
                Log.w(TAG, "OTA answer timed out")
                (owner as OtaGattConnection).release()
            }
            17 -> {
                val c = connector ?: return
                // Only an attempt that is still connecting (state 1) is given up.
                if (c.connectionState == 1) {
                    Log.w(TAG, "connect timed out")
                    c.closeGatt()
                    c.updateConnectionState(0)
                }
            }
            20 -> {
                val parser = owner as CommandParser
                parser.packetBuffer = null
                parser.expectedLength = 0
                parser.awaitingHeader = true
            }
        }
    }

    private companion object {
        const val TAG = "TaskRunner"
    }
}
