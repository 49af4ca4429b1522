// Stand-in for Goodix BLE library internals that SwitchRunnable (action 9) calls; no served package has them under this name.
package com.goodix.ble.libble.v2.impl.procedure

/** A BLE procedure; y() is its step run on a timer. */
class a_2 {
    fun y(): Unit = throw UnsupportedOperationException("Goodix BLE library internals are not part of this build")
}
