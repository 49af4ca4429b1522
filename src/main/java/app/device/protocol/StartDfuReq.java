/*
 * Builds the fixed 16-byte payload for command 1538 from the first 12 bytes of an image header
 * followed by a mode byte.
 */
package app.device.protocol;

import app.parcel.write.ConverterImplD;
import app.util4.BaseCommand;

import java.util.Locale;

public final class StartDfuReq extends BaseCommand {

    public byte[] imageHeader;
    public byte mode;

    @Override
    public final byte[] toBytes() {
        byte[] payload = new byte[16];
        byte[] header = this.imageHeader;
        // A null header, or one shorter than 12 bytes, leaves bytes 0 to 11 zero. Nothing is
        // partly copied, and any header bytes past 12 are ignored.
        if (header != null && header.length >= 12) {
            System.arraycopy(header, 0, payload, 0, 12);
        }
        // Bytes 13 to 15 are never written, so they are always zero.
        payload[12] = this.mode;
        return payload;
    }

    @Override
    public final int getCommandId() {
        return 1538;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("StartDfuReq(0x%04X) {", 1538));
        sb.append(String.format(Locale.US, "\n\tmode=0x%02X, imageHeader=%s", Byte.valueOf(this.mode), ConverterImplD.toHexString(this.imageHeader)));
        sb.append("\n}");
        return sb.toString();
    }
}
