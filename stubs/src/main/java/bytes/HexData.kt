// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): raw bytes read as hex.
package bytes

open class HexData(@JvmField val bytes: ByteArray) {
    /** The hex text of [length] bytes from [offset], e.g. bytes 0A 1B give "0A1B". */
    fun readHex(offset: Int, length: Int): String {
        val sb = StringBuilder(length * 2)
        for (i in offset until offset + length) {
            sb.append(String.format("%02X", bytes[i].toInt() and 0xFF))
        }
        return sb.toString()
    }

    /** The hex text of all bytes. */
    fun hex(): String = readHex(0, bytes.size)
}
