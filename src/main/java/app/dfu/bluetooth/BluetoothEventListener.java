package app.dfu.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import bluetooth.BluetoothStateCallback;
import gatt.GattServer;
import logging.LogSink;

/**
 * One class serves two owners, chosen by mode: 0 expects a BluetoothDfuAdapter and 1 a GattServer.
 * The owner must match the mode or the cast throws.
 */
public final class BluetoothEventListener extends BluetoothStateCallback {
    public final int mode;
    public final Object owner;

    public BluetoothEventListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public void onBluetoothStateChanged(int i) {
        int i3 = this.mode;
        // The superclass is notified before the mode check, for every mode.
        super.onBluetoothStateChanged(i);
        switch (i3) {
            case 1:
                // Bluetooth turned off: drop every connected client.
                if (i == 10 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    GattServer gattServer = (GattServer) this.owner;
                    CopyOnWriteArrayList copyOnWriteArrayList = gattServer.clients;
                    if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
                        LogSink.warn("Bluetooth is turned off, disconnect all client connections", gattServer.logTag);
                        // The list is copy-on-write, so the loop walks a snapshot and is
                        // unaffected by clients added or removed meanwhile.
                        Iterator it = gattServer.clients.iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            BluetoothGatt gatt = gattServer.getGatt(str);
                            // Only clients still connected get state 0 recorded and reported; the
                            // others are left as they are.
                            if (gattServer.isConnected(str)) {
                                gattServer.connectionStates.put(str, 0);
                                gattServer.updateConnectionState(str, gatt, 0, 0);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice bluetoothDevice, int i) {
        switch (this.mode) {
            case 0:
                BluetoothDfuAdapter bluetoothDfuAdapter = (BluetoothDfuAdapter) this.owner;
                BluetoothDevice bluetoothDevice2 = bluetoothDfuAdapter.device;
                // Events for any other device, or while no device is set, are only logged.
                if (bluetoothDevice2 != null && bluetoothDevice2.equals(bluetoothDevice)) {
                    boolean z = bluetoothDfuAdapter.logTag;
                    switch (i) {
                        case 10:
                            LogSink.info("BOND_NONE", z);
                            return;
                        case 11:
                            LogSink.info("BOND_BONDING", z);
                            return;
                        case 12:
                            LogSink.info("BOND_BONDED", bluetoothDfuAdapter.logEnabled);
                            int z2 = bluetoothDfuAdapter.dfuState;
                            // Wake up the thread waiting for bonding to complete.
                            if (bluetoothDfuAdapter.state == (z2 | 20)) {
                                bluetoothDfuAdapter.notifyWaiters();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                LogSink.info("bonded device not match with current device", bluetoothDfuAdapter.logTag);
                return;
            default:
                return;
        }
    }
}
