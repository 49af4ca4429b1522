// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not
// served): the events a BluetoothManager reports; a subclass overrides the ones it wants.
package com.jieli.bluetooth_connect.interfaces.callback

import android.bluetooth.BluetoothDevice

abstract class BluetoothEventCallback {
    /** The classic (BR/EDR) link to the device changed: BluetoothProfile.STATE_*. */
    open fun onBtDeviceConnectStatus(device: BluetoothDevice, status: Int) {}
}
