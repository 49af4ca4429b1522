/*
 * Decodes the device's buffer-check reply into a status byte and a little-endian update offset,
 * and renders it as a hex log string. parse returns null for null or empty input.
 */
package app.device.protocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public final class BufferCheckEvent {

    public byte status;
    public int updateOffset;

    public static BufferCheckEvent parse(byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }
        // With 1 to 4 bytes only the status is read and updateOffset stays 0. Bytes after index 4
        // are ignored.
        int length = data.length;
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        byte b = data[0];
        // The offset is only present when the payload carries a full little-endian int after the status byte
        int i = length >= 5 ? buffer.getInt(1) : 0;
        BufferCheckEvent bufferCheckEvent = new BufferCheckEvent();
        bufferCheckEvent.status = b;
        bufferCheckEvent.updateOffset = i;
        return bufferCheckEvent;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The header prints command id 1544 as 0x0608, the same id that BufferCheckReq sends.
        sb.append(String.format("BufferCheckEvent(0x%04X) {", 1544));
        Locale locale = Locale.US;
        byte b = this.status;
        int i = this.updateOffset;
        sb.append(String.format(locale, "\n\tstatus=0x%02X, updateOffset=0x%08X(%d)", b, Integer.valueOf(i), Integer.valueOf(i)));
        sb.append("\n}");
        return sb.toString();
    }
}
