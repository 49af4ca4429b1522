// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (one scan filter; its values held
// as given); no served package has them under this name.
package com.realsil.sdk.core.bluetooth.scanner.compat;

public class CompatScanFilter {
    public final String deviceName, deviceAddress;
    public final Object serviceUuid, serviceUuidMask, serviceDataUuid;
    public final byte[] serviceData, serviceDataMask;
    public final Object solicitationUuid, solicitationUuidMask;
    public final int manufacturerId;
    public final byte[] manufacturerData, manufacturerDataMask;
    public final int addressType;
    public final Object extra;

    public CompatScanFilter(String deviceName, String deviceAddress, Object serviceUuid, Object serviceUuidMask,
            Object serviceDataUuid, byte[] serviceData, byte[] serviceDataMask, Object solicitationUuid,
            Object solicitationUuidMask, int manufacturerId, byte[] manufacturerData, byte[] manufacturerDataMask,
            int addressType, Object extra) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
        this.serviceUuidMask = serviceUuidMask;
        this.serviceDataUuid = serviceDataUuid;
        this.serviceData = serviceData;
        this.serviceDataMask = serviceDataMask;
        this.solicitationUuid = solicitationUuid;
        this.solicitationUuidMask = solicitationUuidMask;
        this.manufacturerId = manufacturerId;
        this.manufacturerData = manufacturerData;
        this.manufacturerDataMask = manufacturerDataMask;
        this.addressType = addressType;
        this.extra = extra;
    }
}
