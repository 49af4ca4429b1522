package com.dradanor.orunningplus

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import app.ble.BleUuids
import com.dradanor.orunningplus.manager.ManagerHolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch

/**
 * Connects the app's watch link (ManagerHolder's sync manager, app-wide) to the simulated watch: Robolectric's GATT host
 * offers the RX service, with [extra] characteristics beside its write characteristic, and reports the connection.
 */
fun connectWatchLink(vararg extra: BluetoothGattCharacteristic): BluetoothGatt {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val link = ManagerHolder.getSyncManager()
    link.connect(SimulatedWatch.macAddress, false)
    val gatt = link.bleConnection.bluetoothGatt!!
    shadowOf(gatt).addDiscoverableService(BluetoothGattService(BleUuids.RX_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(BleUuids.RX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        extra.forEach { addCharacteristic(it) }
    })
    shadowOf(gatt).notifyConnection(SimulatedWatch.macAddress)
    return gatt
}
