package com.google.android.gms.internal.measurement

import android.bluetooth.BluetoothDevice
import android.util.Log
import protocol.FeatureSet

/**
 * The app's checks of a watch's features and of Bluetooth devices, in the package the minifier
 * merged them into (not Google's measurement code); written from their callers.
 */
object DeviceChecks {
    /** Whether the watch lacks [feature]: the callers then fail with FcUnSupportFeatureException. */
    @JvmStatic
    fun k(features: FeatureSet, feature: Int): Boolean = !features.isSupported(feature)

    /** Whether two Bluetooth devices are the same one (same address); false when either is missing. */
    @JvmStatic
    fun e(first: BluetoothDevice?, second: BluetoothDevice?): Boolean =
        first != null && second != null && first.address == second.address

    /** Logs a Bluetooth device's address and bond state (the classic-Bluetooth managers' trace). */
    @JvmStatic
    @android.annotation.SuppressLint("MissingPermission")
    fun i(device: BluetoothDevice?) {
        Log.d("BtDevice", if (device == null) "device: null" else "device: ${device.address} bond ${device.bondState}")
    }

    /** Whether the device offers the service [uuid] (among the ids it last reported). */
    @JvmStatic
    @android.annotation.SuppressLint("MissingPermission")
    fun f(device: BluetoothDevice?, uuid: java.util.UUID): Boolean =
        device?.uuids?.any { it.uuid == uuid } ?: false
}
