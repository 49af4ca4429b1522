package ble

import bleutils.ByteHexUtils

/** Text as the bytes sent to the watch (UTF-8), and bytes as hex for the log. */
object BleUtils {
    @JvmStatic
    fun toBytes(text: String?): ByteArray = (text ?: "").toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String = ByteHexUtils.toHex(bytes)
}
