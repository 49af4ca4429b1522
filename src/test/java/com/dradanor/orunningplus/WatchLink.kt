package com.dradanor.orunningplus

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ble.BleConnection
import app.ble.BleUuids
import app.database.RealmDatabase
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.ext.query
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.SimulatedWatch
import java.time.Duration

/** Idles the main looper until [done] holds (the scan and the connect run on Rx's io threads), at most ~[seconds] s. */
fun idleUntil(seconds: Int, done: () -> Boolean) {
    for (i in 0 until seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
}

/**
 * Opens the connect screen as a new user does (permissions granted, Bluetooth on), waits for the scan to list the
 * simulated watch (advertising what SimulatedWatch holds), taps the row at [address] and waits for the connect. A kind
 * that talks over the app's own BLE link ([link], e.g. the MRD watch's) is answered on the link the app opens there.
 */
@JvmOverloads
fun connectFromConnectScreen(address: String, link: (() -> BluetoothGatt?)? = null): ActivityController<ConnectActivity> =
    connectFromConnectScreen(ConnectActivity::class.java, { it.deviceList }, address, link)

/** The same on the connect screen [screenClass] (e.g. the limit brand's), which lists what its scan finds in [found]. */
fun <T : Activity> connectFromConnectScreen(
    screenClass: Class<T>, found: (T) -> List<BluetoothDeviceInfo>, address: String, link: (() -> BluetoothGatt?)? = null
): ActivityController<T> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
    )
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val screen = Robolectric.buildActivity(screenClass).setup()
    val activity = screen.get()
    idleUntil(5) { found(activity).any { it.scanResult.bleDevice.macAddress == address } }
    val row = found(activity).indexOfFirst { it.scanResult.bleDevice.macAddress == address }
    val list = activity.findViewById<RecyclerView>(com.just.agentweb.R.id.rv_device)
    val sync = ManagerHolder.getSyncManager()
    val before = link?.invoke()
    val beforeSync = sync.bleConnection?.bluetoothGatt // an earlier link's, if any
    list!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    if (link != null) {
        idleUntil(5) { link().let { it != null && it !== before } }
        answerOnLink(link()!!)
    } else { // a watch of the OPlayer kind (the Pointer watch) is reached over the app's watch link, a YC watch over its YC link
        idleUntil(10) { answerOnYcLink(); BleDeviceManager.instance.isConnected2 || sync.bleConnection?.bluetoothGatt.let { it != null && it !== beforeSync } }
        if (!BleDeviceManager.instance.isConnected2) sync.bleConnection?.bluetoothGatt?.takeIf { it !== beforeSync }?.let { answerOnLink(it) }
    }
    idleUntil(10) { answerOnYcLink(); BleDeviceManager.instance.isConnected2 } // a YC watch answers on the YC link the app opens
    return screen
}

/** Undoes [connectFromConnectScreen]: closes its [screen], drops the watch and resets the simulated watch. */
fun disconnectFromConnectScreen(screen: ActivityController<*>) {
    screen.pause().stop().destroy()
    BleDeviceManager.instance.disconnect()
    SimulatedWatch.reset()
}

/** Each piece the app wrote on the watch link's RX characteristic since the last [connectWatchLink], in order. */
val linkWrites: MutableList<ByteArray> = java.util.Collections.synchronizedList(ArrayList())

/**
 * Connects the app's watch link (ManagerHolder's sync manager, app-wide) to the simulated watch: Robolectric's GATT host
 * offers the RX service, with [extra] characteristics beside its write characteristic, and reports the connection.
 * Each frame the app writes is answered by the simulated watch on the TX characteristic.
 */
fun connectWatchLink(vararg extra: BluetoothGattCharacteristic): BluetoothGatt {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    val link = ManagerHolder.getSyncManager()
    linkWrites.clear()
    link.connect(SimulatedWatch.macAddress, false)
    return answerOnLink(link.bleConnection.bluetoothGatt!!, *extra)
}

/**
 * Has the simulated watch answer on the app's watch link [gatt] (Robolectric's GATT host, the link the app opened): it
 * offers the RX service with its write characteristic and its TX (notify) characteristic with the notification
 * descriptor (0x2902) the app enables, [extra] characteristics beside them (a TX among them is the one offered), and
 * reports the connection.
 */
fun answerOnLink(gatt: BluetoothGatt, vararg extra: BluetoothGattCharacteristic): BluetoothGatt {
    shadowOf(gatt).setGattCallback(WatchAnswers(shadowOf(gatt).gattCallback))
    val tx = extra.firstOrNull { it.uuid == BleUuids.TX_CHARACTERISTIC_UUID }
        ?: BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    if (tx.getDescriptor(BleConnection.clientConfigDescriptorUuid) == null)
        tx.addDescriptor(BluetoothGattDescriptor(BleConnection.clientConfigDescriptorUuid, BluetoothGattDescriptor.PERMISSION_WRITE))
    shadowOf(gatt).addDiscoverableService(BluetoothGattService(BleUuids.RX_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(BleUuids.RX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        (extra.toList() - tx + tx).forEach { addCharacteristic(it) }
    })
    shadowOf(gatt).notifyConnection(SimulatedWatch.macAddress)
    return gatt
}

/**
 * Marks the bound device row as an OPlayer watch at the simulated watch's address, with no platform reported yet ([more]
 * sets the row's other fields)
 * and has the app pick its device manager for it (the OPlayer manager listens on the link); returns that manager.
 */
fun bindOPlayerWatch(more: DeviceInfoModel.() -> Unit = {}): WatchCommandInterface? {
    RealmDatabase.db.writeBlocking {
        val row = query<DeviceInfoModel>("TRUEPREDICATE").first().find() ?: copyToRealm(DeviceInfoModel())
        row.deviceType = "DEVICE_OPLAYER"; row.deviceAddress = SimulatedWatch.macAddress; row.platformCode = ""; row.more()
    }
    return ManagerHolder.getUserManager().selectManager()
}

/** The app's GATT callback, told besides the simulated watch's answer to each frame the app writes. */
private class WatchAnswers(val app: BluetoothGattCallback) : BluetoothGattCallback() {
    /** Each notification on its own TX characteristic (the app may read it after the next one is sent). */
    val tx get() = BluetoothGattCharacteristic(BleUuids.TX_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

    @Deprecated("Deprecated in Android 13")
    @Suppress("DEPRECATION")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) = app.onCharacteristicChanged(gatt, characteristic)

    @Deprecated("Deprecated in Android 13")
    @Suppress("DEPRECATION")
    @Synchronized // writes from several of the app's threads reach the watch one at a time, as over the air
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        if (characteristic.uuid == BleUuids.RX_CHAR_UUID) linkWrites.add(characteristic.value.clone())
        val answer = if (characteristic.uuid == BleUuids.RX_CHAR_UUID) SimulatedWatch.answerFrame(characteristic.value) else null
        app.onCharacteristicWrite(gatt, characteristic, status)
        if (answer != null) app.onCharacteristicChanged(gatt, tx.also { it.value = answer })
        while (true) { // what the watch sends on its own after that
            val next = SimulatedWatch.nextSent() ?: break
            app.onCharacteristicChanged(gatt, tx.also { it.value = next })
        }
    }
}
