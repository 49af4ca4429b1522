// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls and app.parcel.ParcelableCreator
// reads (connection interval and latency values a to d); no served package has them under this name.
package com.realsil.sdk.dfu.model;

public class ConnectionParameters {
    public int a, b, c, d;
}
