// Stand-in for the JieLi RCSP watch library (com.jieli.jl_rcsp, vendor, not served): the device authentication.
// The simulated watch (stubs.SimulatedWatch) passes when it is the connected device; otherwise it fails.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import stubs.SimulatedWatch;

public class RcspAuth {
    /** Sends the authentication data to the device. */
    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }

    /** Told the result of the authentication. */
    public interface OnRcspAuthListener {
        void onInitResult(boolean result);

        void onAuthSuccess(BluetoothDevice device);

        void onAuthFailed(BluetoothDevice device, int code, String message);
    }

    private final IRcspAuthOp op;
    private OnRcspAuthListener listener;

    public RcspAuth(IRcspAuthOp op, OnRcspAuthListener listener) {
        this.op = op;
        this.listener = listener;
        if (listener != null) {
            listener.onInitResult(true);
        }
    }

    public boolean startAuth(BluetoothDevice device) {
        if (device == null || !SimulatedWatch.connected || !device.getAddress().equalsIgnoreCase(SimulatedWatch.macAddress)) {
            if (listener != null) {
                listener.onAuthFailed(device, 1, "device not connected");
            }
            return false;
        }
        if (listener != null) {
            listener.onAuthSuccess(device);
        }
        return true;
    }

    public void stopAuth(BluetoothDevice device, boolean notify) {
        if (notify && listener != null) {
            listener.onAuthFailed(device, 2, "auth stopped");
        }
    }

    public void destroy() {
        listener = null;
    }
}
