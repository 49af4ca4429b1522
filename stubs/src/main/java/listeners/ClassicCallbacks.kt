// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package listeners

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.os.ParcelUuid
import bluetooth.ScanInfo

/** Told of bond changes and of devices found while bonding. */
interface BondCallback {
    fun onBondStateChanged(device: BluetoothDevice, state: Int)
    fun onDeviceDiscovered(device: BluetoothDevice)
}

/** Told of a device's link state, of devices found and of discovery starting or stopping. */
interface DiscoveryCallback {
    fun onDeviceStateChanged(device: BluetoothDevice, state: Int)
    fun onDeviceFound(device: BluetoothDevice, info: ScanInfo?)
    fun onDiscoveryChanged(enabled: Boolean, discovering: Boolean)
}

/** Told of the classic profiles' connections and of a device's service ids. */
interface ProfileStateCallback {
    fun onDeviceDisconnected(device: BluetoothDevice, state: Int)
    fun onDeviceConnected(device: BluetoothDevice, state: Int)
    fun onProfileChanged(connected: Boolean, state: Int, profile: BluetoothProfile?)
    fun onProfileConnected(device: BluetoothDevice, state: Int)
    fun onUuidsFetched(device: BluetoothDevice, uuids: Array<ParcelUuid>?)
}

/** Told of the BLE scan's messages and errors. */
interface OnScanListener {
    fun onScanMessage(device: BluetoothDevice, message: com.jieli.jl_bt_ota.model.BleScanMessage?)
    fun onScanError(error: ScanInfo?)
}
