// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (OTA characteristic UUIDs;
// not known to this build); no served package has them under this name.
package uuid;

import java.util.UUID;

public class OtaServiceUuids {
    public static final UUID ENTER_OTA_MODE_CHARACTERISTIC_UUID = null;
    public static final UUID MAC_ADDR_CHARACTERISTIC_UUID = null;
    public static final UUID DEVICE_INFO_CHARACTERISTIC_UUID = null;
}
