package com.dradanor.orunningplus.bean

import android.bluetooth.BluetoothDevice

import com.polidea.rxandroidble3.scan.ScanResult

import com.kct.bluetooth.bean.BluetoothLeDevice

/**
 * scanResult is the only parameter without a default, so every instance needs one.
 */
open class BluetoothDeviceInfo(
    open var scanResult: ScanResult,
    open var deviceType: String? = null,
    open var isPair: Boolean = false,
    open var deviceName: String = "Smart Watch",
    bluetoothLeDevice: BluetoothLeDevice? = null,
    open var bluetoothDevice: BluetoothDevice? = null,
) {
    // The LE device passed in is not kept; reads always give null and writes are ignored.
    open var bluetoothLeDevice: BluetoothLeDevice?
        get() = null
        set(value) {}

    /**
     * Prints only scanResult, deviceType and isPair; deviceName and bluetoothDevice never appear.
     */
    override fun toString(): String {
        return "BluetoothDeviceInfo(scanResult=$scanResult, deviceType=$deviceType  isPair  $isPair)"
    }
}
