package hex

import bleutils.ByteHexUtils

/** The bytes as hex digits, two per byte, no separators. */
fun ByteArray.toHexString(): String = ByteHexUtils.toHex(this)

/** The hex digits, for building hex text by hand. */
object HexChars {
    @JvmField
    val DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
