package com.dradanor.orunningplus

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import ble.ServiceUuids
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch
import stubs.YcWatchFrames
import java.util.UUID

/**
 * Has the simulated watch answer as a YC watch on the YC link the app opened (ble.BleManager's GATT on Robolectric's
 * host), once per link: it offers the YC service with its command and notify characteristics and reports the
 * connection; each frame the app writes is answered (YcWatchFrames) on the notify characteristic, a moment later as
 * over the air. Does nothing while the app has no YC link.
 */
fun answerOnYcLink() {
    val gatt = ble.BleManager.getInstance().gatt ?: return
    if (shadowOf(gatt).gattCallback is YcAnswers) return
    val notify = BluetoothGattCharacteristic(YcWatchFrames.NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    notify.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
    shadowOf(gatt).setGattCallback(YcAnswers(shadowOf(gatt).gattCallback, notify))
    shadowOf(gatt).allowCharacteristicNotification(notify)
    shadowOf(gatt).addDiscoverableService(BluetoothGattService(ServiceUuids.YC_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(YcWatchFrames.WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        addCharacteristic(notify)
    })
    shadowOf(gatt).notifyConnection(SimulatedWatch.macAddress)
}

/** The app's GATT callback on the YC link, told besides the watch's answers to each frame the app writes. */
private class YcAnswers(val app: BluetoothGattCallback, val notify: BluetoothGattCharacteristic) : BluetoothGattCallback() {
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(gatt, descriptor, status)

    @Deprecated("Deprecated in Android 13")
    @Suppress("DEPRECATION")
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        val answers = YcWatchFrames.answer(characteristic.value.clone())
        app.onCharacteristicWrite(gatt, characteristic, status)
        for (answer in answers) Handler(Looper.getMainLooper()).post {
            notify.value = answer
            app.onCharacteristicChanged(gatt, notify)
        }
    }
}
