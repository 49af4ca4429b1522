// Stand-in for Realtek (Realsil) core SDK internals that app.dfu.bluetooth.BluetoothDfuAdapter calls
// (the GATT callback it registers with BluetoothProfileManager); no served package has them under this name.
package bluetooth;

public class GattCallback {
}
