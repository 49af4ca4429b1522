// Stand-in for the JieLi RCSP watch library (com.jieli.jl_rcsp, vendor, not served): the base of the app's watch
// operator (bt.connect.BtDeviceManager). It keeps the registered watch callbacks and the connection state the app
// reports; the app's subclass sends the data.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WatchOpImpl {
    protected final int funcType;
    private final List<OnWatchCallback> callbacks = new CopyOnWriteArrayList<>();
    private BluetoothDevice connectionDevice;
    private int connectionStatus;

    public WatchOpImpl(int funcType) {
        this.funcType = funcType;
    }

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public abstract BluetoothDevice getConnectedDevice();

    /** The app reports the device's connection state; the registered callbacks are told. */
    public void notifyBtDeviceConnection(BluetoothDevice device, int status) {
        connectionDevice = device;
        connectionStatus = status;
        for (OnWatchCallback callback : callbacks) {
            callback.onConnectStateChange(device, status);
        }
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void registerOnWatchCallback(OnWatchCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterOnWatchCallback(OnWatchCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    public void release() {
        callbacks.clear();
        connectionDevice = null;
        connectionStatus = 0;
    }
}
