// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota, vendor, not served): the firmware-upgrade link,
// against the plain simulated watch (stubs.SimulatedWatch). Data goes to the watch while it is
// connected; a send to an absent watch is retried while retries are left, then fails.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import java.io.IOException;
import stubs.SimulatedWatch;

public class BluetoothOTAManager {
    private BluetoothDevice connectedDevice;

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    /** The link to the device is back: it becomes the device the upgrade talks to. */
    public static void q(BluetoothOTAManager manager, BluetoothDevice device) {
        if (device != null && device.getAddress().equalsIgnoreCase(SimulatedWatch.macAddress) && SimulatedWatch.connected) {
            manager.connectedDevice = device;
        }
    }

    /** Writing to the device failed with an I/O error. */
    public static void h(IActionCallback callback, IOException e) {
        if (callback != null) callback.onError(new BaseError(1, 0, String.valueOf(e == null ? null : e.getMessage())));
    }

    /** Sends one packet; with the watch absent it fails once no retries are left. */
    public static void e(IActionCallback callback, byte[] data, int retriesLeft) {
        if (SimulatedWatch.connected && data != null) {
            SimulatedWatch.written.add(data.clone());
            if (callback != null) callback.onSuccess(data);
        } else if (retriesLeft <= 0 && callback != null) {
            callback.onError(new BaseError(2, 0, "device not connected"));
        }
    }
}
