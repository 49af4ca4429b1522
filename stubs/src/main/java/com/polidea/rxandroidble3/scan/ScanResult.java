// Stand-in for RxAndroidBle 3's ScanResult (com.polidea.rxandroidble3.scan, not served): one scanned device with its
// signal strength and advertising record. A Java class as in the library, so callers may build one without a device.
package com.polidea.rxandroidble3.scan;

import com.polidea.rxandroidble3.RxBleDevice;

public class ScanResult {
    private final RxBleDevice bleDevice;
    private final int rssi;
    private final long timestampNanos;
    private final Integer callbackType;
    private final ScanRecord scanRecord;
    private final IsConnectable isConnectable;

    public ScanResult(RxBleDevice bleDevice, int rssi, long timestampNanos, Integer callbackType, ScanRecord scanRecord,
                      IsConnectable isConnectable) {
        this.bleDevice = bleDevice;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
        this.callbackType = callbackType;
        this.scanRecord = scanRecord;
        this.isConnectable = isConnectable;
    }

    public RxBleDevice getBleDevice() { return bleDevice; }

    public int getRssi() { return rssi; }

    public long getTimestampNanos() { return timestampNanos; }

    public Integer getCallbackType() { return callbackType; }

    public ScanRecord getScanRecord() { return scanRecord; }

    public IsConnectable isConnectable() { return isConnectable; }

    @Override
    public String toString() { return "ScanResult{bleDevice=" + bleDevice + ", rssi=" + rssi + "}"; }
}
