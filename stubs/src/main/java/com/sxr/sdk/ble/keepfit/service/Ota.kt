// Stand-in for the SXR watch SDK's OTA helper (vendor, not served) that DispatchCallback (the firmware download kind) and
// TaskRunnable (kind 1) use: it holds the download state; no watch is connected, so startOta reports failure.
package com.sxr.sdk.ble.keepfit.service

import android.bluetooth.BluetoothDevice

class Ota(@JvmField val b_3: BluetoothLeService, @JvmField val device: BluetoothDevice?) {
    /** The log tag. */
    @JvmField var a: String = "Ota"
    val tag: String
        get() = a
    val service: BluetoothLeService
        get() = b_3

    @JvmField var h: BluetoothDevice? = device
    @JvmField var c: ota.OtaUpdater? = null
    /** The firmware file to send (d) and whether the watch restarts after a good update (e, 1 = yes). */
    @JvmField var d: String? = null
    @JvmField var e: Int = 0
    @JvmField var firmwarePath: String = ""
    @JvmField var isDownloading: Boolean = false
    @JvmField var autoStart: Boolean = false
    @JvmField var deviceKey: String = ""
    @JvmField var deviceType: Int = 0

    /** Starts the update on the watch; none is connected, so it reports failure (101). */
    fun startOta(device: BluetoothDevice?, type: Int, path: String?) {
        b_3.callback.onOtaStatus(1, 101)
    }
}
