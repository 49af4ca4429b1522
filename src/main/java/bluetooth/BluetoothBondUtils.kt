package bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

/** Pairing with a watch: start a bond, or remove the bond the phone keeps for an address. */
object BluetoothBondUtils {
    /** Starts bonding with [device]; false without a device or when Android refuses. */
    @JvmStatic
    fun createBond(device: BluetoothDevice?): Boolean = try {
        device?.createBond() ?: false
    } catch (e: SecurityException) {
        false
    }

    /**
     * Removes the phone's bond with the device at [address] through BluetoothDevice.removeBond,
     * which Android keeps hidden; false when the device is unknown or the call fails.
     */
    @JvmStatic
    fun removeBond(address: String?): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false
        val device = adapter.getRemoteDevice(address)
        return try {
            device.javaClass.getMethod("removeBond").invoke(device) as? Boolean ?: false
        } catch (e: Exception) {
            false
        }
    }
}

typealias BondChecker = BluetoothBondUtils
