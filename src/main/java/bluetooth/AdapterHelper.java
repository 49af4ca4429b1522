package bluetooth;

// The Bluetooth adapter helper type the watch connector is given (app.ble.connector.BluetoothHelper).
public interface AdapterHelper {
}
