// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) uses.
package connection;

import android.bluetooth.BluetoothGatt;

/** The gatt handle of the current connection. */
public final class GattHolder {
    public static BluetoothGatt gatt;

    private GattHolder() {}
}
