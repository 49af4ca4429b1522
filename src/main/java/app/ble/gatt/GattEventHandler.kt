package app.ble.gatt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import app.ble.BleConnection
import app.debug.BleConnector

/**
 * The GATT events of a watch link; [kind] says whose. Kind 10 is BleConnector's link, whose
 * handler takes them as messages: 1000 connected (services are then discovered), 1001 the link
 * dropped, 1002 services found and the link ready to talk, 1003 data received (the bytes as obj).
 * A write longer than BleConnector.MAX_WRITE_LENGTH goes out in pieces, each after the previous
 * one is written. Kind 8 is BleConnection's link (the MRD watch): its callbackHandler takes the same
 * messages (the link is ready, state 2, on 1002).
 */
class GattEventHandler(private val owner: Any, private val kind: Int) : BluetoothGattCallback() {

    /** How much of the connector's last write has gone out. */
    private var writtenBytes = 0

    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (kind == 8) {
            val connection = owner as BleConnection
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connection.bluetoothGatt = gatt
                connection.postMessage(1000)
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connection.postMessage(1001)
            }
        }
        if (kind != 10) return
        val connector = owner as BleConnector
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            connector.connectTimeoutTask?.let { connector.handler.removeCallbacks(it) }
            connector.bluetoothGatt = gatt
            connector.updateConnectionState(2)
            connector.postStateMessage(1000)
            gatt.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            connector.postStateMessage(1001)
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (kind == 8) (owner as BleConnection).postMessage(if (status == BluetoothGatt.GATT_SUCCESS) 1002 else 1001)
        if (kind != 10) return
        val connector = owner as BleConnector
        connector.discoveryDone = status == BluetoothGatt.GATT_SUCCESS
        if (connector.discoveryDone) connector.postStateMessage(1002) else connector.postStateMessage(1001)
    }

    @Deprecated("Deprecated in Android 13")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val value = characteristic.value ?: return
        if (kind == 8) (owner as BleConnection).callbackHandler.obtainMessage(1003, value.copyOf()).sendToTarget()
        if (kind != 10) return
        (owner as BleConnector).handler.obtainMessage(1003, value.copyOf()).sendToTarget()
    }

    @SuppressLint("MissingPermission")
    @Deprecated("Deprecated in Android 13")
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        if (kind != 10) return
        val connector = owner as BleConnector
        val data = connector.lastWrittenData ?: return
        if (status != BluetoothGatt.GATT_SUCCESS) {
            writtenBytes = 0
            return
        }
        // The first piece went out from writeRxCharacteristic; the rest follow here.
        writtenBytes += (characteristic.value?.size ?: 0)
        if (writtenBytes >= data.size) {
            writtenBytes = 0
            connector.lastWrittenData = null
            return
        }
        val end = minOf(data.size, writtenBytes + BleConnector.MAX_WRITE_LENGTH)
        characteristic.value = data.copyOfRange(writtenBytes, end)
        gatt.writeCharacteristic(characteristic)
    }
}
