package battery;

/**
 * Runs on the battery monitor's handler: kind 1 records whether the phone is unplugged. The receiver
 * is the BleEventReceiver whose target is the monitor.
 */
public final class BatteryTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final boolean unplugged;

    public BatteryTask(int kind, Object receiver, boolean unplugged) {
        this.kind = kind;
        this.receiver = receiver;
        this.unplugged = unplugged;
    }

    @Override
    public void run() {
        if (kind == 1 && receiver instanceof app.ble.gatt.BleEventReceiver) {
            Object target = ((app.ble.gatt.BleEventReceiver) receiver).target;
            if (target instanceof BatteryMonitor) {
                ((BatteryMonitor) target).unplugged = unplugged;
            }
        }
    }
}
