// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (its default service and
// characteristic UUIDs; the DFU ones are not known to this build and come from the config's GattConfig);
// no served package has them under this name.
package ota;

import java.util.UUID;

public interface GattProfileUuids {
    UUID CLIENT_CHARACTERISTIC_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    UUID OTA_SERVICE_UUID = null;
    UUID DFU_SERVICE_UUID = null;
    UUID DFU_DATA_UUID = null;
    UUID DFU_CONTROL_POINT_UUID = null;
}
