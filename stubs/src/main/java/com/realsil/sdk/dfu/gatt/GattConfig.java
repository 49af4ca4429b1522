// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls and app.parcel.ParcelableCreator
// reads (GATT settings of an update: b skip packet send, c PHY, d/e/f/g OTA service, DFU service, data and
// control point UUID strings, h go on after a failed write); no served package has them under this name.
package com.realsil.sdk.dfu.gatt;

public class GattConfig {
    public boolean b, h;
    public int c;
    public String d, e, f, g;
}
