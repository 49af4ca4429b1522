// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (builds a CompatScanFilter for a
// device address); no served package has them under this name.
package scan;

import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;

public class ScanFilterBuilder {
    public final int kind;
    public String deviceAddress;
    public int addressType;
    public Object addressExtra;

    public ScanFilterBuilder(int kind) {
        this.kind = kind;
    }

    public void setDeviceAddress(int addressType, String address, Object extra) {
        this.addressType = addressType;
        this.deviceAddress = address;
        this.addressExtra = extra;
    }

    public CompatScanFilter build() {
        return new CompatScanFilter(null, deviceAddress, null, null, null, null, null, null, null, -1, null, null,
                addressType, addressExtra);
    }
}
