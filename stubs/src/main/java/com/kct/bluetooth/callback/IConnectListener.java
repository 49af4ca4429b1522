// Stand-in for the KCT watch SDK connection callback (com.kct.bluetooth.callback, vendor, not served), as the app implements it.
package com.kct.bluetooth.callback;

import android.bluetooth.BluetoothDevice;
import com.kct.bluetooth.bean.BluetoothLeDevice;

public interface IConnectListener {
    void onCommand_d2a(byte[] data);
    void onConnectDevice(BluetoothDevice device);
    void onConnectState(int state, int newState);
    void onScanDevice(BluetoothLeDevice device);
}
