// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls and app.parcel.ParcelableCreator
// reads (buffer check values a and b); no served package has them under this name.
package com.realsil.sdk.dfu.model;

public class DfuBufferCheckConfig {
    public int a, b;
}
