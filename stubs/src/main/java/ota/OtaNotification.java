// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (a notification from the OTA
// control point, held as received); no served package has them under this name.
package ota;

public class OtaNotification {
    public byte[] value;
}
