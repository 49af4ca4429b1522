// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not served): the BLE link to a
// device. Only the simulated watch (stubs.SimulatedWatch) connects; a connection that times out is
// reported as disconnected.
package com.jieli.bluetooth_connect.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import stubs.SimulatedWatch;

public class BluetoothBle {
    public interface OnConnectionListener {
        void onConnection(BluetoothDevice device, int status);
    }

    private final OnConnectionListener listener;
    private BluetoothDevice connecting;

    public BluetoothBle(OnConnectionListener listener) {
        this.listener = listener;
    }

    public boolean connectBleDevice(BluetoothDevice device) {
        if (device == null) return false;
        connecting = device;
        if (!device.getAddress().equalsIgnoreCase(SimulatedWatch.macAddress)) return false;
        connecting = null;
        SimulatedWatch.connected = true;
        if (listener != null) listener.onConnection(device, BluetoothProfile.STATE_CONNECTED);
        return true;
    }

    /** The connection to the device timed out. */
    public static void a(BluetoothBle ble, BluetoothDevice device) {
        if (device == null || !device.equals(ble.connecting)) return;
        ble.connecting = null;
        if (ble.listener != null) ble.listener.onConnection(device, BluetoothProfile.STATE_DISCONNECTED);
    }
}
