// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota, vendor, not served): one BLE scan message.
package com.jieli.jl_bt_ota.model;

public class BleScanMessage {
    public byte[] rawData;
    public int rssi;
}
