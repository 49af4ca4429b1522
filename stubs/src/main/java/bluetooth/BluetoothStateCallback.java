// Stand-in for Realtek (Realsil) core SDK internals that app.dfu.bluetooth.BluetoothEventListener extends (the
// listener a BluetoothDeviceManager holds for adapter and bond state changes); no served package has it under this name.
package bluetooth;

import android.bluetooth.BluetoothDevice;

/** Listener for the Bluetooth adapter's state and a device's bond state. */
public abstract class BluetoothStateCallback {
    public void onBluetoothStateChanged(int state) {
    }

    public void onBondStateChanged(BluetoothDevice device, int bondState) {
    }
}
