package com.dradanor.oplayerlibrary.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.debug.BleConnector

/**
 * Registered by the BLE connector while it has listeners: when Bluetooth is switched off the
 * GATT link is gone, so the connector closes it and reports the state as disconnected (0).
 */
class BluetoothCleanReceiver : BroadcastReceiver() {
    /** False at registration; FundoBluetoothManager.connect sets it to whether pairing was asked for. */
    @JvmField
    var isActive = false

    @JvmField
    var connector: BleConnector? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        if (state == BluetoothAdapter.STATE_OFF) {
            val owner = connector ?: return
            owner.closeGatt()
            owner.updateConnectionState(0)
        }
    }
}
