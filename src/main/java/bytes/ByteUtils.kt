package bytes

import android.graphics.Bitmap
import bleutils.ByteHexUtils

/**
 * Numbers in and out of byte arrays for the watch packets and the dial files. Where a call says
 * [bigEndian] the FitCloud packets use true (high byte first); the dial files are little-endian.
 */
object ByteUtils {

    /** [length] bytes of [bytes] from [offset] as an unsigned number. */
    @JvmStatic
    fun toInt(bytes: ByteArray, offset: Int, length: Int, bigEndian: Boolean): Int {
        var value = 0
        for (i in 0 until length) {
            val b = bytes[if (bigEndian) offset + i else offset + length - 1 - i].toInt() and 0xff
            value = (value shl 8) or b
        }
        return value
    }

    /** [length] bytes of [bytes] from [offset], high byte first, as an unsigned number. */
    @JvmStatic
    fun toLong(offset: Int, length: Int, bytes: ByteArray): Long {
        var value = 0L
        for (i in 0 until length) value = (value shl 8) or (bytes[offset + i].toLong() and 0xff)
        return value
    }

    @JvmStatic
    fun readInt(bytes: ByteArray, offset: Int, length: Int, bigEndian: Boolean): Int =
        toInt(bytes, offset, length, bigEndian)

    /** Writes [value] into the 4 bytes of [dest] from [offset]. */
    @JvmStatic
    fun writeInt(dest: ByteArray, value: Int, offset: Int, bigEndian: Boolean) {
        for (i in 0 until 4) {
            val shift = if (bigEndian) 24 - 8 * i else 8 * i
            dest[offset + i] = (value ushr shift).toByte()
        }
    }

    /** Four bytes, high byte first. */
    @JvmStatic
    fun fromInt(value: Int): ByteArray = ByteArray(4).also { writeInt(it, value, 0, true) }

    @JvmStatic
    fun readUInt16(offset: Int, data: ByteArray): Int = toInt(data, offset, 2, false)

    @JvmStatic
    fun readUInt32(offset: Int, data: ByteArray): Long = toInt(data, offset, 4, false).toLong() and 0xffffffffL

    @JvmStatic
    fun intToBytes(value: Int): ByteArray = ByteHexUtils.intToBytes(value)

    @JvmStatic
    fun longToBytes(value: Long): ByteArray = ByteHexUtils.longToBytes(value)

    @JvmStatic
    fun toHex(bytes: ByteArray?): String = ByteHexUtils.toHex(bytes)

    /** Ends a dial file that carries no header checksum (not the TOPS format): its writes go to the disk. */
    @JvmStatic
    fun finish(file: java.io.RandomAccessFile) = file.fd.sync()

    /** The bitmap's pixels as RGB565, two bytes each, low byte first, row by row. */
    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val out = ByteArray(pixels.size * 2)
        for (i in pixels.indices) {
            val p = pixels[i]
            val rgb565 = ((p shr 8) and 0xf800) or ((p shr 5) and 0x07e0) or ((p shr 3) and 0x001f)
            out[2 * i] = rgb565.toByte()
            out[2 * i + 1] = (rgb565 shr 8).toByte()
        }
        return out
    }
}

/** The same helpers under the names other files import them by. */
typealias ByteReader = ByteUtils
typealias ByteUtil = ByteUtils
