/*
 * Pairs listener callbacks that do nothing with static byte helpers. onRawData passes non-null
 * packets to EcgPacketUtil, hasNonZero tests whether any byte is set, and readLengthPrefixed cuts
 * out one length-prefixed segment.
 */
package app.ble.command2;

import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.IECGReadIdListener;

import java.nio.ByteBuffer;

import app.ble.util.EcgPacketUtil;

public final class NotifyHelper implements INotifyResponse, IECGReadIdListener {

    @Override
    public void notifyState(int state) {
    }

    @Override
    public void readIdFinish(int[] idResult) {
    }

    public static void onRawData(int unused, String unused2, byte[] packet) {
        if (packet == null) {
            return;
        }
        int length = packet.length;
        EcgPacketUtil.processPacket(packet);
    }

    /**
     * Null and empty arrays both give false.
     */
    public static boolean hasNonZero(byte[] data) {
        if (data == null) {
            return false;
        }
        for (byte b : data) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The length byte is read unsigned, so it ranges from 0 to 255. Unless at least two bytes
     * follow the segment, it returns null and leaves the buffer just past the length byte. With a
     * 10-byte array and the length at index 0, length 7 returns indices 1 to 7, but length 8
     * returns null. The copy assumes buffer positions match data indexes.
     */
    public static byte[] readLengthPrefixed(ByteBuffer buffer, byte[] data) {
        int len = buffer.get() & 0xFF;
        int start = buffer.position();
        int end = start + len;
        if (end >= data.length - 1) {
            return null;
        }
        buffer.position(end);
        int cnt = end - start;
        byte[] out = new byte[cnt];
        System.arraycopy(data, start, out, 0, cnt);
        return out;
    }
}
