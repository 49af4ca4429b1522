// Stand-in for KCT watch SDK internals that app.dispatch.CallbackRunnable (kind 25) calls; no served package has them under this name.
package com.kct.bluetooth.conn

import android.bluetooth.BluetoothDevice

class c_2 {
    companion object {
        @JvmStatic
        fun K(connection: c_2, device: BluetoothDevice): Unit =
            throw UnsupportedOperationException("KCT SDK internals are not part of this build")
    }
}
