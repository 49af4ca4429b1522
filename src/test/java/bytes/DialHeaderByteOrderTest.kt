package bytes

import endian.EndianReader
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The custom dial file's header words are written with ByteUtils.intToBytes (CustomDialActivity)
 * and read back with EndianReader/ByteReader (DialFileWriter checks the length at offset 12), so
 * both must use the same byte order; FitCloud packets carry their numbers high byte first.
 */
class DialHeaderByteOrderTest {

    @Test
    fun headerWordsReadBackAsWritten() {
        val head = ByteArray(16)
        System.arraycopy(ByteUtils.intToBytes(0x0001E240), 0, head, 12, 4)
        assertEquals(0x0001E240L, EndianReader.readLittleEndian(head, 12, 4, false))
        assertEquals(0x0001E240L, ByteReader.readUInt32(12, head))

        val packet = ByteArray(4)
        ByteUtils.writeInt(packet, 0x01020304, 0, true)
        assertEquals(0x01, packet[0].toInt())
        assertEquals(0x01020304, ByteUtils.toInt(packet, 0, 4, true))
    }
}
