// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) and DispatchRunnable (kind 1) use; no served package has them under this name.
package hr

import android.bluetooth.BluetoothDevice

/** A watch connector: f_2 its connection, m its mode. */
class l_2 {
    @JvmField val f_2 = Connection()
    @JvmField val m = Mode()

    /** The connector step DispatchRunnable (kind 1) runs for the firmware manager. */
    fun d(): Unit = throw UnsupportedOperationException("Topstep Fc SDK internals are not part of this build")

    /** The connection: f() is the connected device (none without a watch), g() its state. */
    class Connection {
        @JvmField var device: BluetoothDevice? = null
        @JvmField var state: rs.e = rs.e.DISCONNECTED

        fun f(): BluetoothDevice? = device
        fun g(): rs.e = state
    }

    /** The connect mode; d is its flag. */
    class Mode {
        @JvmField var d: Boolean = false
    }
}
