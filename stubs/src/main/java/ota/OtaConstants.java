// Stand-in for SXR watch SDK internals (vendor, not served) that DeviceConnectTask uses: the OTA service ids.
package ota;

import java.util.UUID;

public final class OtaConstants {
    /** The serial-port profile id the OTA socket connects to. */
    public static final UUID characteristicUuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    private OtaConstants() {}
}
