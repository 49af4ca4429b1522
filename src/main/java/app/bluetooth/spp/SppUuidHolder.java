/*
 * Holds fixed SPP connection settings: transport type 2 and the vendor SPP UUID from
 * SppTransportConnParams, wrapped as a ParcelUuid.
 */
package app.bluetooth.spp;

import android.os.ParcelUuid;

import com.realsil.sdk.bbpro.core.spp.SppTransportConnParams;

public final class SppUuidHolder {
    public final int transportType;
    public final ParcelUuid sppUuid;
    public SppUuidHolder() {
        this.transportType = 2;
        this.sppUuid = new ParcelUuid(SppTransportConnParams.RTK_VENDOR_SPP_UUID);
    }
}
