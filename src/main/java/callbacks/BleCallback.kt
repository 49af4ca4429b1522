package callbacks

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.BleWatchManager
import com.dradanor.orunningplus.manager.ManagerHolder

/** The GATT callback of a watch link that app.bluetooth.BleConnection and its holder keep. */
abstract class BleCallback : BluetoothGattCallback()

/**
 * The GATT events of the 16-byte watch's link ([kind] 16, for BleWatchManager): once connected the
 * services are discovered and notifications of the link's notify characteristic turned on; then the
 * watch counts as connected (state 100). A dropped link sets the state back to 102. Each notified
 * packet goes to the manager's handleData.
 */
class BleEventCallback(private val manager: BleWatchManager, private val kind: Int) : BleCallback() {

    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        val connection = ManagerHolder.getLogManager().connection
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            connection.gatt = gatt
            gatt.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            manager.connectionState = 102
            BleDeviceManager.instance.onConnectStatus("CONNECTION_FAILED")
        }
    }

    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        val connection = ManagerHolder.getLogManager().connection
        val notify = gatt.getService(connection.serviceUuid)?.getCharacteristic(connection.notifyCharUuid)
        if (status != BluetoothGatt.GATT_SUCCESS || notify == null) {
            BleDeviceManager.instance.onConnectStatus("CONNECTION_FAILED")
            return
        }
        gatt.setCharacteristicNotification(notify, true)
        notify.getDescriptor(connection.descriptorUuid)?.let {
            it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(it)
        }
        manager.connectionState = 100
        BleDeviceManager.instance.onConnectStatus("CONNECTION_SUCCESS")
    }

    @Deprecated("Deprecated in Android 13")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val value = characteristic.value ?: return
        if (value.isNotEmpty()) manager.handleData(value.copyOf())
    }
}
