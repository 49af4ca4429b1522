package status;

// What the classic-Bluetooth DeviceManager reports on its event stream (events.emit, a TaskHolder
// of kind 28): kind says which change happened (adapter, bond, profile or scan state).
public final class DeviceEvent {
	public final int kind;

	public DeviceEvent(int kind) {
		this.kind = kind;
	}
}
