// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): saved device values.
package com.veepoo.protocol.shareprence;

public class VpSpSaveUtil {
    private static final VpSpSaveUtil INSTANCE = new VpSpSaveUtil();
    private String deviceName;

    public static VpSpSaveUtil getVpSpVariInstance(Object context) { return INSTANCE; }

    public void saveDeviceName(String name) { deviceName = name; }
    public String getDeviceName() { return deviceName; }
}
