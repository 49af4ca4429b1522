/*
 * Builds the 4-byte payload for command 1544: the buffer size and then the CRC, each written as a
 * 16-bit value with the low byte first.
 */
package app.device.protocol;

import app.util4.BaseCommand;

import java.util.Locale;

public final class BufferCheckReq extends BaseCommand {

    public int bufferSize;
    public int crc16;

    @Override
    public final byte[] toBytes() {
        int size = this.bufferSize;
        int crc = this.crc16;
        // Only the low 16 bits of each field are sent. For example, bufferSize 0x12345 gives the
        // bytes 0x45 and 0x23, and the byte cast drops the 0x1.
        return new byte[]{(byte) (size & 255), (byte) (size >> 8), (byte) (crc & 255), (byte) ((crc >> 8) & 255)};
    }

    @Override
    public final int getCommandId() {
        return 1544;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("BufferCheckReq(0x%04X) {", 1544));
        sb.append(String.format(Locale.US, "\n\tbufferSize=%d, crc16=0x%02X", Integer.valueOf(this.bufferSize), Integer.valueOf(this.crc16)));
        sb.append("\n}");
        return sb.toString();
    }
}
