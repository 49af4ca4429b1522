// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (OTA characteristic UUIDs;
// not known to this build); no served package has them under this name.
package profile;

import java.util.UUID;

public class OtaProfileUuids {
    public static final UUID ENTER_OTA_MODE_CHARACTERISTIC_UUID = null;
}
