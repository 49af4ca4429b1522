// Stand-in for SXR watch SDK internals (vendor, not served) that BleEventReceiver (kind 0, service discovery) uses.
package protocol;

/**
 * The watch's read and write characteristic ids. They are not known to this build, so no discovered characteristic
 * matches them and the service takes its reconnect path.
 */
public final class CharacteristicUuids {
    public static String readUuid = "";
    public static String writeUuid = "";

    private CharacteristicUuids() {
    }
}
