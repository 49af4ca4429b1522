package com.dradanor.orunningplus

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import app.ble.BleUuids
import app.database.RealmDatabase
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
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

/**
 * Marks the bound device row as an OPlayer watch at the simulated watch's address ([more] sets the row's other fields)
 * and has the app pick its device manager for it (the OPlayer manager listens on the link); returns that manager.
 */
fun bindOPlayerWatch(more: DeviceInfoModel.() -> Unit = {}): WatchCommandInterface? {
    RealmDatabase.db.writeBlocking {
        val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
        row.deviceType = "DEVICE_OPLAYER"; row.deviceAddress = SimulatedWatch.macAddress; row.more()
    }
    return ManagerHolder.getUserManager().selectManager()
}
