package com.dradanor.orunningplus.manager.MRDBLE.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ble.BleConnection

/**
 * Registered by the MRD BLE connection while it has listeners: when Bluetooth is switched off the
 * GATT link is gone, so the connection closes it and reports the state as disconnected (0).
 */
class BluetoothCleanReceiver : BroadcastReceiver() {
    @JvmField
    var isActive = false

    @JvmField
    var owner: BleConnection? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        if (state == BluetoothAdapter.STATE_OFF) {
            val connection = owner ?: return
            connection.closeGatt()
            connection.updateConnectionState(0)
        }
    }
}
