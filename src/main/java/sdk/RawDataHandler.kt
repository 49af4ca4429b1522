package sdk

import bleutils.BleDebugLog
import bleutils.ByteHexUtils

/**
 * Takes the watch packets that CommandParser does not parse itself (no known command), logs them
 * and keeps the last one.
 */
class RawDataHandler private constructor() {
    @Volatile
    var lastData: ByteArray? = null
        private set

    fun onData(data: ByteArray) {
        lastData = data
        BleDebugLog.debug("raw data: " + ByteHexUtils.bytesToHex(data))
    }

    companion object {
        private val instance = RawDataHandler()

        @JvmStatic
        fun getInstance(): RawDataHandler = instance
    }
}
