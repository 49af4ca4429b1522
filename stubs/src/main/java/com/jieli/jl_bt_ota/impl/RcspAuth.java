// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota, vendor, not served): the device
// authentication before an upgrade. The simulated watch (stubs.SimulatedWatch) passes when
// connected; a timeout or a failure report ends it as failed.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import stubs.SimulatedWatch;

public class RcspAuth {
    public interface OnRcspAuthListener {
        default void onAuthSuccess(BluetoothDevice device) {}

        default void onAuthFailed(BluetoothDevice device, int code, String message) {}
    }

    private final OnRcspAuthListener listener;

    public RcspAuth(OnRcspAuthListener listener) {
        this.listener = listener;
    }

    public boolean startAuth(BluetoothDevice device) {
        if (device == null || !SimulatedWatch.connected || !device.getAddress().equalsIgnoreCase(SimulatedWatch.macAddress)) {
            d(this, device, 1, "device not connected");
            return false;
        }
        if (listener != null) listener.onAuthSuccess(device);
        return true;
    }

    /** The authentication took too long. */
    public static void b(RcspAuth auth, BluetoothDevice device) {
        d(auth, device, 2, "auth timeout");
    }

    /** The authentication failed with a code and message. */
    public static void d(RcspAuth auth, BluetoothDevice device, int code, String message) {
        if (auth.listener != null) auth.listener.onAuthFailed(device, code, message);
    }
}
