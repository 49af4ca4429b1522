/*
 * Progress command carrying an image id plus a current/total pair, serialized to a four-byte
 * payload and identified by a command id the caller sets.
 */
package app.command;

import java.util.Locale;

import app.util4.BaseCommand;

public final class ReportImageNumberCmd extends BaseCommand {
    /**
     * Returned by getCommandId and shown in toString, but not written into the payload.
     */
    public int commandId;
    public int imageId;
    public int current;
    public int total;

    // Image id as two little-endian bytes, then current and total as one byte each
    @Override
    public final byte[] toBytes() {
        byte[] writePacket = new byte[4];
        writePacket[0] = (byte) (imageId & 0xFF);
        writePacket[1] = (byte) ((imageId >> 8) & 0xFF);
        // Only the low byte of current and total is kept, so 300 becomes 44 (0x2C); imageId 0x1234
        // gives bytes 0x34, 0x12.
        writePacket[2] = (byte) (current & 0xFF);
        writePacket[3] = (byte) (total & 0xFF);
        return writePacket;
    }

    @Override
    public final int getCommandId() {
        return commandId;
    }

    @Override
    public final String toString() {
        // The command id is formatted with the default locale; the progress line uses Locale.US.
        return String.format("ReportImageNumberCmd(0x%04X) {", commandId)
                + String.format(Locale.US, "\n\t%d/%d imageId=0x%04X", current, total, imageId)
                + "\n}";
    }
}
