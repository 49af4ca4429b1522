package bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile

/** Whether the phone's own Bluetooth settings hold a connection to a watch address. */
object BluetoothPairUtils {
    /**
     * [BluetoothProfile.STATE_CONNECTED] (2) when the device at [address] is bonded and connected
     * (BluetoothDevice.isConnected, which Android keeps hidden), else
     * [BluetoothProfile.STATE_DISCONNECTED] (0).
     */
    @JvmStatic
    fun getPairConnectedState(address: String?): Int {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return BluetoothProfile.STATE_DISCONNECTED
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return BluetoothProfile.STATE_DISCONNECTED
        return try {
            val device = adapter.getRemoteDevice(address)
            val connected = device.bondState == BluetoothDevice.BOND_BONDED &&
                device.javaClass.getMethod("isConnected").invoke(device) == true
            if (connected) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED
        } catch (e: Exception) {
            BluetoothProfile.STATE_DISCONNECTED
        }
    }
}
