/*
 * Holds device fields and firmware bytes in one static instance, and provides a defaulted,
 * length-limited name and a 16-bit additive checksum of the firmware.
 */
package ble.ota;

import android.util.Log;

public final class BleOtaInfo {

    public static final BleOtaInfo instance = new BleOtaInfo();

    public String address;
    public String mac;

    /**
     * 设备名称,为空时默认A.N.D,超过10个字符时截断
     */
    public String name;

    public int deviceType;

    public int flags;

    public int version;

    public byte[] firmware;

    public final String getName() {
        // getName writes the fallback or the shortened name back into the field; a name longer
        // than 10 characters keeps its first 9.
        if (name == null) this.name = "A.N.D";
        else if (name.length() > 10) this.name = name.substring(0, 9);
        return this.name;
    }

    /**
     * 每个byte按(&0xff)转int累加，结果保留低16位
     */
    public final int checksum() {
        // firmware must be set before calling; an empty array gives 0, and the bytes 0xFF, 0x01
        // give 255 + 1 = 256.
        int crcSum = 0;
        final byte[] bytes = this.firmware;
        for (int i = 0; i < bytes.length; i++)
            crcSum = (0xff & bytes[i]) + crcSum & 0xffff;
        Log.d("PxiBleOTAhelper", "CRC ==>" + crcSum);
        return crcSum;
    }
}
