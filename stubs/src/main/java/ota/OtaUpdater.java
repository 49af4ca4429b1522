// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) and BleEventReceiver (kind 0) use.
package ota;

/** The OTA updater of a connection. */
public class OtaUpdater extends OtaBluetoothManager {
    /** The update's step (3 = sending), its gatt client and callback, and the firmware to send. */
    public int state;
    public final GattClient gattClient = new GattClient();
    public Object callback;
    public byte[] firmware;

    public void setFirmware(byte[] firmware) {
        this.firmware = firmware;
    }
}
