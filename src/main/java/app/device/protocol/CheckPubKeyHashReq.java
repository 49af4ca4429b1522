/*
 * Serializes command 1555 as a 16-bit little-endian count followed by the raw key bytes. toString
 * prints the keys as hex.
 */
package app.device.protocol;

import app.parcel.write.ConverterImplD;
import app.util4.BaseCommand;

import java.util.Locale;

public final class CheckPubKeyHashReq extends BaseCommand {

    public int number;
    public byte[] keys;

    @Override
    public final byte[] toBytes() {
        byte[] keyBytes = this.keys;
        // keys must not be null. The payload is two bytes longer than keys, so an empty array
        // gives only the count: number 3 gives {0x03, 0x00}. number is not checked against the key
        // length.
        byte[] payload = new byte[keyBytes.length + 2];
        int count = this.number;
        payload[0] = (byte) (count & 255);
        payload[1] = (byte) (count >> 8);
        if (keyBytes.length > 0) {
            System.arraycopy(keyBytes, 0, payload, 2, keyBytes.length);
        }
        return payload;
    }

    @Override
    public final int getCommandId() {
        return 1555;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("CheckPubKeyHashReq(0x%04X) {", 1555));
        Locale locale = Locale.US;
        byte[] keyBytes = this.keys;
        sb.append("\n\tnumber=" + this.number + ", keys=" + ConverterImplD.toHexString(keyBytes));
        sb.append("\n}");
        return sb.toString();
    }
}
