// Stand-in for the KCT watch SDK utilities (com.kct.bluetooth.utils, vendor, not served): only the members the app calls.
package com.kct.bluetooth.utils

import java.io.Closeable
import java.io.File
import java.io.InputStream

object Utils {
    @JvmStatic
    fun getStackTraceString(throwable: Throwable?): String = android.util.Log.getStackTraceString(throwable)

    /** Whether the watch must be bonded before its GATT connection; the simulated watch takes one without bonding. */
    @JvmStatic
    fun shouldPairBeforeConnectGatt(device: android.bluetooth.BluetoothDevice, scanRecord: ByteArray?): Boolean = false

    /** The device's link type as Android reports it (classic, LE or dual). */
    @JvmStatic
    fun pickDeviceTypeFrom(device: android.bluetooth.BluetoothDevice, scanRecord: ByteArray?): Int = device.type
}

object Log {
    @JvmStatic
    fun w(tag: String?, message: String?): Int = android.util.Log.w(tag, message ?: "")
}

object StreamUtils {
    @JvmStatic
    fun readAll(input: InputStream): ByteArray = input.readBytes()

    @JvmStatic
    fun streamToString(input: InputStream): String = input.readBytes().toString(Charsets.UTF_8)

    @JvmStatic
    fun writeToFile(input: InputStream, file: File) {
        file.outputStream().use { input.copyTo(it) }
    }

    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            android.util.Log.w("StreamUtils", message, e)
        }
    }
}
