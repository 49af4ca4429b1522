package yg

import bytes.ByteUtils as PacketBytes

object ByteUtils {
    /** The bytes as upper-case hex pairs separated by spaces: [0x0A, 0xFF] gives "0A FF". */
    @JvmStatic
    fun bytes2HexStr(bytes: ByteArray?): String = bleutils.ByteHexUtils.bytes2HexStr(bytes)

    /**
     * The unsigned number in [length] bytes (at most 4) from [offset]; [bigEndian] puts the most
     * significant byte first: (00 00 01 02, 0, 4, true) gives 258.
     */
    @JvmStatic
    fun readInt(bytes: ByteArray, offset: Int, length: Int, bigEndian: Boolean): Int =
        PacketBytes.readInt(bytes, offset, length, bigEndian)
}
