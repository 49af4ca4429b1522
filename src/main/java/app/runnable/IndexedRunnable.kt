package app.runnable

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import app.debug.BleConnector

/**
 * Deferred link steps; [kind] says which: 29 connects the GATT link to a watch that has just been
 * paired (directly, over LE), through the connector's callback, and keeps the handle on the
 * connector; 7 the same on the MRD watch's link (BleConnection), through its callback.
 */
class IndexedRunnable(
    private val owner: Any,
    private val target: Any?,
    private val kind: Int,
    private val context: Any?
) : Runnable {

    @SuppressLint("MissingPermission")
    override fun run() {
        when (kind) {
            29 -> {
                val connector = owner as BleConnector
                val device = target as BluetoothDevice? ?: return
                val gatt = device.connectGatt(context as Context, false, connector.gattCallback, BluetoothDevice.TRANSPORT_LE)
                if (gatt != null) connector.bluetoothGatt = gatt
            }
            7 -> {
                val connection = owner as app.ble.BleConnection
                val device = target as BluetoothDevice? ?: return
                connection.bluetoothGatt = device.connectGatt(context as Context, false, connection.reconnectTask, BluetoothDevice.TRANSPORT_LE)
            }
        }
    }
}
