// Stand-in for RxAndroidBle 3 scan types (com.polidea.rxandroidble3.scan, not served): only the members the app uses.
package com.polidea.rxandroidble3.scan

import android.util.SparseArray
import com.polidea.rxandroidble3.RxBleDevice

enum class IsConnectable { LEGACY_UNKNOWN, NOT_CONNECTABLE, CONNECTABLE }

class ScanRecord(val bytes: ByteArray?) {
    /** AD type 0xFF structures: company id (little endian) to the data after it. */
    val manufacturerSpecificData: SparseArray<ByteArray>
        get() {
            val result = SparseArray<ByteArray>()
            val record = bytes ?: return result
            var i = 0
            while (i < record.size - 1) {
                val length = record[i].toInt() and 0xff
                if (length == 0 || i + length >= record.size) break
                if ((record[i + 1].toInt() and 0xff) == 0xff && length >= 3) {
                    val id = (record[i + 2].toInt() and 0xff) or ((record[i + 3].toInt() and 0xff) shl 8)
                    result.put(id, record.copyOfRange(i + 4, i + 1 + length))
                }
                i += length + 1
            }
            return result
        }
}

/**
 * Only address and name are matched, the address ignoring case; the library's filter also matches
 * service UUIDs and service and manufacturer data, and compares the address exactly.
 */
class ScanFilter private constructor(val deviceAddress: String?, val deviceName: String?) {
    fun matches(device: RxBleDevice): Boolean =
        (deviceAddress == null || deviceAddress.equals(device.macAddress, true)) &&
            (deviceName == null || deviceName == device.name)

    class Builder {
        private var address: String? = null
        private var name: String? = null
        fun setDeviceAddress(address: String?) = apply { this.address = address }
        fun setDeviceName(name: String?) = apply { this.name = name }
        fun build() = ScanFilter(address, name)
    }
}

class ScanSettings private constructor(val scanMode: Int, val callbackType: Int) {
    companion object {
        const val SCAN_MODE_OPPORTUNISTIC = -1
        const val SCAN_MODE_LOW_POWER = 0
        const val SCAN_MODE_BALANCED = 1
        const val SCAN_MODE_LOW_LATENCY = 2
        const val CALLBACK_TYPE_ALL_MATCHES = 1
        const val CALLBACK_TYPE_FIRST_MATCH = 2
        const val CALLBACK_TYPE_MATCH_LOST = 4
    }

    class Builder {
        private var scanMode = SCAN_MODE_LOW_POWER
        private var callbackType = CALLBACK_TYPE_ALL_MATCHES
        fun setScanMode(mode: Int) = apply { scanMode = mode }
        fun setCallbackType(type: Int) = apply { callbackType = type }
        fun build() = ScanSettings(scanMode, callbackType)
    }
}
