package bleutils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rules the watch protocol code rests on: the frame length field (bytes 2–3) decodes the same way
 * CommandParser.reassemblePacket reads it and {low, high} pairs decode little-endian.
 */
@RunWith(RobolectricTestRunner::class)
class BleFramingTest {

    @Test
    fun byteOrderMatchesTheParsersFrameFields() {
        val frame = byteArrayOf(0xBA.toByte(), 0x40, 0x01, 0x2C, 0, 0, 0, 0)
        // reassemblePacket: expectedLength = (data[3] & 0xff | (data[2] & 0xff) << 8) + 8
        val parserLength = (frame[3].toInt() and 0xff or ((frame[2].toInt() and 0xff) shl 8)) + 8
        assertEquals(parserLength, ByteHexUtils.bytesToInt(byteArrayOf(frame[2], frame[3])) + 8)
        // SportDataTask passes {startFlagLow, startFlagHigh}.
        assertEquals(0x0102, ByteHexUtils.twoBytesToInt(byteArrayOf(0x02, 0x01)))
        assertEquals("0000000000001010", ByteHexUtils.hexToBinary(ByteHexUtils.toHex(byteArrayOf(0x00, 0x0A))))
    }
}
