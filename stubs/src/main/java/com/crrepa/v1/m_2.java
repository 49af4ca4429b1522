// Stand-in for the SiFli SDK's byte helpers that TaggedAdapter and WatchfaceCallbacks call (vendor SDK, not served under this name).
package com.crrepa.v1;

/** Little-endian reads and writes. */
public final class m_2 {
    private m_2() {}

    /** Reads an unsigned 16-bit value. */
    public static int b(byte[] data, int offset) {
        return (data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8);
    }

    /** Reads an unsigned 16-bit value. */
    public static int d(byte[] data, int offset) {
        return b(data, offset);
    }

    /** Reads a 32-bit value. */
    public static int a(byte[] data, int offset) {
        return b(data, offset) | (b(data, offset + 2) << 16);
    }

    /** Writes a 16-bit value. */
    public static void b(int value, byte[] data, int offset) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }
}
