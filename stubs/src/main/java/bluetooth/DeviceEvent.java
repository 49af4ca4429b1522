// Stand-in for watch SDK pairing internals that app.message.MessageHandler (kind 8) calls; no served package has them under this name.
package bluetooth;

/** A device event: its kind and the device address. */
public class DeviceEvent {
    public final int kind;
    public final String address;

    public DeviceEvent(int kind, String address) {
        this.kind = kind;
        this.address = address;
    }
}
