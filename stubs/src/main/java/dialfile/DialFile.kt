// Stand-in for the Topstep/Fc dial-file writer internals that DialFileWriter (writeDialFile) reads and writes; no served package has them under this name.
package dialfile

/** The dial header as read from the file: table addresses, counts, the plain fields and four parts. */
class DialHeader {
    var elementTableAddress: Long = 0
    var elementCount: Int = 0
    var elementEntrySize: Int = 0
    var imageTableAddress: Long = 0
    var word12: Int = 0
    var word14: Int = 0
    var dword16: Long = 0
    var word20: Int = 0
    var word22: Int = 0
    var word24: Int = 0
    var word26: Int = 0
    var dword28: Long = 0
    var word32: Int = 0
    var byte34: Short = 0
    var byte35: Short = 0
    var parts: Array<DialPart?>? = null

    override fun toString(): String =
        "DialHeader(elementTableAddress=$elementTableAddress, elementCount=$elementCount, elementEntrySize=$elementEntrySize, " +
            "imageTableAddress=$imageTableAddress, byte34=$byte34, byte35=$byte35)"
}

/**
 * One 10-byte part of the dial header, little-endian u16 words: a leading word, the position x
 * at 2 and y at 4 (the writer moves a part by writing there), and two more words.
 */
class DialPart {
    var word0: Int = 0
    var x: Int = 0
    var y: Int = 0
    var word6: Int = 0
    var word8: Int = 0

    override fun toString(): String = "DialPart(word0=$word0, x=$x, y=$y, word6=$word6, word8=$word8)"

    companion object {
        private fun u16(bytes: ByteArray, offset: Int): Int =
            (bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8)

        /** The part that starts at [offset] of [bytes]. */
        @JvmStatic
        fun parse(offset: Int, bytes: ByteArray): DialPart = DialPart().apply {
            word0 = u16(bytes, offset)
            x = u16(bytes, offset + 2)
            y = u16(bytes, offset + 4)
            word6 = u16(bytes, offset + 6)
            word8 = u16(bytes, offset + 8)
        }
    }
}

/** One entry of the dial's element table (its first 32 bytes). */
class DialElementEntry {
    var byte0: Short = 0
    var type: Short = 0
    var byte2: Short = 0
    var subType: Short = 0
    var x: Short = 0
    var y: Short = 0
    var word8: Short = 0
    var word10: Short = 0
    var imageIndex: Int = 0
    var byte14: Short = 0
    var byte15: Short = 0
    var byte16: Short = 0
    var byte17: Short = 0
    var byte18: Short = 0
    var byte19: Short = 0
    var words20: IntArray? = null

    override fun toString(): String =
        "DialElementEntry(type=$type, subType=$subType, x=$x, y=$y, imageIndex=$imageIndex, byte17=$byte17, words20=${words20?.contentToString()})"
}
