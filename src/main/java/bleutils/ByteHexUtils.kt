package bleutils

import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Byte, hex and binary conversions for the watch protocols (the callers import it under many
 * package names; this is the one class).
 *
 * Byte order, as the callers read it: bytesToInt decodes the frame length field in bytes 2–3 that
 * CommandParser.reassemblePacket reads as (data[2] shl 8) or data[3], so bytesToInt and the other
 * plain to-number conversions (toInt, toInteger, toInt32, toLong, toUnsignedLong, bytesToFloat,
 * toFloat) are big-endian. twoBytesToInt, fourBytesToInt and fourBytesToLong get their bytes as
 * {low, high} (SportDataTask passes startFlagLow, startFlagHigh), so they are little-endian, and
 * so is intToBytes/longToBytes, whose element 0 is the low byte.
 */
object ByteHexUtils {

    private fun bigEndian(bytes: ByteArray): Long {
        var value = 0L
        for (b in bytes) value = (value shl 8) or (b.toLong() and 0xff)
        return value
    }

    private fun littleEndian(bytes: ByteArray): Long {
        var value = 0L
        for (i in bytes.indices.reversed()) value = (value shl 8) or (bytes[i].toLong() and 0xff)
        return value
    }

    @JvmStatic
    fun bytesToInt(bytes: ByteArray): Int = bigEndian(bytes).toInt()

    @JvmStatic
    fun toInt(bytes: ByteArray): Int = bigEndian(bytes).toInt()

    @JvmStatic
    fun toInteger(bytes: ByteArray): Int = bigEndian(bytes).toInt()

    @JvmStatic
    fun toInt32(bytes: ByteArray): Int = bigEndian(bytes).toInt()

    @JvmStatic
    fun toLong(bytes: ByteArray): Long = bigEndian(bytes)

    @JvmStatic
    fun toUnsignedLong(bytes: ByteArray): Long = bigEndian(bytes)

    @JvmStatic
    fun twoBytesToInt(bytes: ByteArray): Int = littleEndian(bytes).toInt() and 0xffff

    @JvmStatic
    fun fourBytesToInt(bytes: ByteArray): Int = littleEndian(bytes).toInt()

    @JvmStatic
    fun fourBytesToLong(bytes: ByteArray): Long = littleEndian(bytes) and 0xffffffffL

    @JvmStatic
    fun bytesToFloat(bytes: ByteArray): Float = java.lang.Float.intBitsToFloat(bigEndian(bytes).toInt())

    @JvmStatic
    fun toFloat(bytes: ByteArray): Float = java.lang.Float.intBitsToFloat(bigEndian(bytes).toInt())

    /** A coordinate sent as a four-byte integer in millionths of a degree. */
    @JvmStatic
    fun toCoordinate(bytes: ByteArray): Double = fourBytesToInt(bytes) / 1000000.0

    /** Four bytes, low byte first. */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    /** Eight bytes, low byte first. */
    @JvmStatic
    fun longToBytes(value: Long): ByteArray =
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array()

    // ---- hex text ----

    private fun hex(bytes: ByteArray?, separator: String): String =
        bytes?.joinToString(separator) { String.format("%02X", it.toInt() and 0xff) } ?: ""

    @JvmStatic
    fun toHex(bytes: ByteArray?): String = hex(bytes, "")

    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String = hex(bytes, "")

    @JvmStatic
    fun bytesToHexString(bytes: ByteArray?): String = hex(bytes, "")

    @JvmStatic
    fun bin2HexStrNoSpace(bytes: ByteArray?): String = hex(bytes, "")

    @JvmStatic
    fun toHexString(bytes: ByteArray?): String = hex(bytes, " ")

    @JvmStatic
    fun toSpacedHex(bytes: ByteArray?): String = hex(bytes, " ")

    @JvmStatic
    fun bin2HexStr(bytes: ByteArray?): String = hex(bytes, " ")

    @JvmStatic
    fun bytes2HexStr(bytes: ByteArray?): String = hex(bytes, " ")

    /** Hex text to bytes; an odd number of digits gets a leading 0 ("a" is 0x0A). */
    @JvmStatic
    fun hexToBytes(hexText: String): ByteArray {
        val clean = hexText.replace(" ", "").let { if (it.length % 2 == 1) "0$it" else it }
        return ByteArray(clean.length / 2) { i -> clean.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    }

    @JvmStatic
    fun hexStringToBytes(hexText: String): ByteArray = hexToBytes(hexText)

    @JvmStatic
    fun parse(hexText: String): ByteArray = hexToBytes(hexText)

    /** Each hex digit becomes four bits, leading zeros kept: "0A" gives "00001010". */
    @JvmStatic
    fun hexToBinary(hexText: String): String {
        val sb = StringBuilder()
        for (c in hexText.trim()) {
            sb.append(String.format("%4s", Integer.toBinaryString(Character.digit(c, 16))).replace(' ', '0'))
        }
        return sb.toString()
    }

    /** Eight bits, most significant first. */
    @JvmStatic
    fun toBinaryString(b: Byte): String =
        String.format("%8s", Integer.toBinaryString(b.toInt() and 0xff)).replace(' ', '0')

    /** A text of 0s and 1s, most significant first, as one byte. */
    @JvmStatic
    fun binaryStringToByte(bits: String): Byte = Integer.parseInt(bits, 2).toByte()

    /** A decimal character code as its character: "43" gives "+". */
    @JvmStatic
    fun decodeCharCode(code: String): String = code.trim().toInt().toChar().toString()

    // ---- text ----

    @JvmStatic
    fun stringToBytes(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun encodeString(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun textTransformationByteList(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    /** UTF-8 text, ending at the first zero byte. */
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String {
        val end = bytes.indexOf(0.toByte()).let { if (it < 0) bytes.size else it }
        return String(bytes, 0, end, Charsets.UTF_8)
    }

    // ---- checksums (CommandParser compares them with the 16-bit value in header bytes 4–5) ----

    /** Sum of the unsigned bytes, low 16 bits. */
    @JvmStatic
    fun checksum(bytes: ByteArray): Int {
        var sum = 0
        for (b in bytes) sum += b.toInt() and 0xff
        return sum and 0xffff
    }

    /** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF). */
    @JvmStatic
    fun checksumV2(bytes: ByteArray): Int {
        var crc = 0xffff
        for (b in bytes) {
            crc = crc xor ((b.toInt() and 0xff) shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
        }
        return crc and 0xffff
    }

    // ---- dial images ----

    /** Two bytes per pixel, RGB565, low byte first (the dial format writes sizes little-endian too). */
    @JvmStatic
    fun toRgb565Bytes(bitmap: Bitmap): ByteArray {
        val out = ByteArray(bitmap.width * bitmap.height * 2)
        var i = 0
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            val c = bitmap.getPixel(x, y)
            val v = ((Color.red(c) shr 3) shl 11) or ((Color.green(c) shr 2) shl 5) or (Color.blue(c) shr 3)
            out[i++] = v.toByte()
            out[i++] = (v shr 8).toByte()
        }
        return out
    }

    /** The colour part of a pixel-plus-alpha image: RGB565 as in toRgb565Bytes. */
    @JvmStatic
    fun toPixelBytes(bitmap: Bitmap): ByteArray = toRgb565Bytes(bitmap)

    /** The alpha part of a pixel-plus-alpha image: one byte per pixel. */
    @JvmStatic
    fun toAlphaBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArray(bitmap.width * bitmap.height)
        var i = 0
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) out[i++] = Color.alpha(bitmap.getPixel(x, y)).toByte()
        return out
    }
}
