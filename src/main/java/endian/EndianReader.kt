package endian

/** Unsigned numbers read from byte arrays. */
object EndianReader {
    /**
     * [length] bytes of [data] from [offset] as an unsigned number, low byte first, or high byte
     * first when [bigEndian] is set.
     */
    @JvmStatic
    fun readLittleEndian(data: ByteArray, offset: Int, length: Int, bigEndian: Boolean): Long {
        var value = 0L
        for (i in 0 until length) {
            val b = data[if (bigEndian) offset + i else offset + length - 1 - i].toLong() and 0xff
            value = (value shl 8) or b
        }
        return value
    }
}
