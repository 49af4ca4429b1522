// Stand-in for SXR watch SDK internals (vendor, not served) that DeviceConnectTask and TaskRunnable (kind 11) use: the gatt
// callback of an OTA connection; with no watch connected it receives no events.
package ota;

import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;

public class ConnectCallback extends BluetoothGattCallback {
    /** The handler events are posted to, the task that connects and the updater the link serves. */
    public Handler handler;
    public Object task;
    public OtaUpdater updater;
}
