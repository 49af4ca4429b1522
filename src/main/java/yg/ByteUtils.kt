package yg

object ByteUtils {
    /** The bytes as upper-case hex pairs separated by spaces: [0x0A, 0xFF] gives "0A FF". */
    @JvmStatic
    fun bytes2HexStr(bytes: ByteArray?): String = bleutils.ByteHexUtils.bytes2HexStr(bytes)

    /**
     * The unsigned number in [length] bytes (at most 4) from [offset]; [bigEndian] puts the most
     * significant byte first: (00 00 01 02, 0, 4, true) gives 258.
     */
    @JvmStatic
    fun readInt(bytes: ByteArray, offset: Int, length: Int, bigEndian: Boolean): Int {
        var value = 0
        for (i in 0 until length) {
            val b = bytes[offset + i].toInt() and 0xff
            value = if (bigEndian) (value shl 8) or b else value or (b shl (8 * i))
        }
        return value
    }
}
