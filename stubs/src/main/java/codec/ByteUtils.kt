// Stand-in for byte-codec helpers that TaggedHandler (its credential and bit-field kinds) calls; no served package has them under this name.
package codec

import android.util.Base64

object ByteUtils {
    /** [bytes] in Base64 with the android.util.Base64 [flags]. */
    @JvmStatic
    fun encodeBase64(flags: Int, bytes: ByteArray): String = Base64.encodeToString(bytes, flags)

    /** Sets ([value] true) or clears [bit] of the big-endian word whose last byte is at [lastIndex]. */
    @JvmStatic
    fun writeBit(bytes: ByteArray, lastIndex: Int, bit: Int, value: Boolean) {
        val index = lastIndex - bit / 8
        val mask = 1 shl (bit % 8)
        bytes[index] = (if (value) bytes[index].toInt() or mask else bytes[index].toInt() and mask.inv()).toByte()
    }
}
