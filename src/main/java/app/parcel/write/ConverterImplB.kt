package app.parcel.write

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.util.Log
import no.nordicsemi.android.error.GattError

/**
 * The watch's classic Bluetooth (call audio) link, and the texts of DFU errors: pairing and
 * unpairing by address, whether that device is connected, and the Nordic library's description
 * of an error code for each DFU error type.
 */
@SuppressLint("MissingPermission")
object ConverterImplB {
    private const val TAG = "ConverterImplB"

    /** DFU error type 1 (communication state): the GATT connection error's text. */
    @JvmStatic
    fun describeTypeOneError(code: Int): String = GattError.parseConnectionError(code)

    /** DFU error type 3 (remote DFU error): the target's DFU status text. */
    @JvmStatic
    fun describeTypeThreeError(code: Int): String = GattError.parseDfuRemoteError(code)

    /** Any other DFU error type: the GATT error's text. */
    @JvmStatic
    fun describeError(code: Int): String = GattError.parse(code)

    private fun device(address: String): BluetoothDevice? {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return null
        return if (BluetoothAdapter.checkBluetoothAddress(address)) adapter.getRemoteDevice(address) else null
    }

    /** Starts pairing with the watch's classic Bluetooth side, unless it is paired already. */
    @JvmStatic
    fun connectBluetoothDevice(address: String): Boolean {
        val device = device(address) ?: return false
        return device.bondState == BluetoothDevice.BOND_BONDED || device.createBond()
    }

    /** Removes the pairing with the device (the platform's hidden removeBond). */
    @JvmStatic
    fun writeAddress(address: String): Boolean {
        val device = device(address) ?: return false
        return try {
            device.javaClass.getMethod("removeBond").invoke(device) as Boolean
        } catch (e: Exception) {
            Log.w(TAG, "removeBond failed for $address", e)
            false
        }
    }

    /** Drops the device: its pairing goes, which ends the link. */
    @JvmStatic
    fun disconnect(address: String): Boolean = writeAddress(address)

    /**
     * The link state of the device: BluetoothProfile.STATE_CONNECTED (2) when connected, else
     * STATE_DISCONNECTED (0); also 0 for an unknown address or without Bluetooth.
     */
    @JvmStatic
    fun getConnectState(address: String): Int {
        val device = device(address) ?: return BluetoothProfile.STATE_DISCONNECTED
        return try {
            val connected = device.javaClass.getMethod("isConnected").invoke(device) as Boolean
            if (connected) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED
        } catch (e: Exception) {
            BluetoothProfile.STATE_DISCONNECTED
        }
    }
}
