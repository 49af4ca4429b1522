// Stand-in for the JieLi RCSP watch library (com.jieli.jl_rcsp, vendor, not served): the watch events an app
// registers for; every event is optional.
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

public abstract class OnWatchCallback {
    /** The watch's connection state changed. */
    public void onConnectStateChange(BluetoothDevice device, int status) {
    }
}
