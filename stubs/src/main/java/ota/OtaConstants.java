// Stand-in for SXR watch SDK internals (vendor, not served) that DeviceConnectTask and BleEventReceiver use: the OTA service ids and broadcasts.
package ota;

import java.util.UUID;

public final class OtaConstants {
    /** The serial-port profile id the OTA socket connects to. */
    public static final UUID characteristicUuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /** The OTA service id; the watch's is not known to this build, so no service matches it. */
    public static final UUID serviceUuid = new UUID(0L, 0L);

    /** The broadcasts of the OTA progress and step. */
    public static final String actionProgress = "ota.action.PROGRESS";
    public static final String actionStep = "ota.action.STEP";

    private OtaConstants() {}
}
