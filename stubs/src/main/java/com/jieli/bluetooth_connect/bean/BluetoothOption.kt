// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not
// served): the options a BluetoothManager is made with.
package com.jieli.bluetooth_connect.bean

class BluetoothOption {
    /** Reconnect on its own after a lost link. */
    var isReconnect: Boolean = false
    /** How long one connection attempt may take, in ms. */
    var timeoutMs: Int = 30_000

    companion object {
        @JvmStatic
        fun createDefaultOption(): BluetoothOption = BluetoothOption()
    }
}
