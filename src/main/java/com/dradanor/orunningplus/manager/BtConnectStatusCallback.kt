/*
 * Logs every classic Bluetooth connection status the event callback reports, with the integer
 * status under a fixed label.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth_connect.interfaces.callback.BluetoothEventCallback
import app.debug.BleLogHelper

class BtConnectStatusCallback : BluetoothEventCallback() {
    override fun onBtDeviceConnectStatus(device: BluetoothDevice, status: Int) {
        BleLogHelper.logIntString(status, "连接经典蓝牙回调状态：")
    }
}
