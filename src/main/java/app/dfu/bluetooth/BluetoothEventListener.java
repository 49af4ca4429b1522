/*
 * Receives Bluetooth adapter and bond state callbacks for one of two owners, chosen by mode. In
 * mode 0 the owner is a BluetoothDfuAdapter and only bond changes of its current device matter; in
 * mode 1 the owner is a GattServer and only the adapter turning off matters. The owner is cast
 * inside each case, so pairing the wrong owner with a mode throws ClassCastException on the first
 * matching event. State changes are always passed to the superclass first, while bond changes are
 * not.
 */
package app.dfu.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import bluetooth.BluetoothStateCallback;
import gatt.GattServer;
import logging.LogSink;

public final class BluetoothEventListener extends BluetoothStateCallback {
    public final int mode;
    public final Object owner;

    public BluetoothEventListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onBluetoothStateChanged(int state) {
        int mode = this.mode;
        super.onBluetoothStateChanged(state);
        switch (mode) {
            case 1:
                // Bluetooth turned off: drop every connected client.
                if (state == 10 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    GattServer gattServer = (GattServer) this.owner;
                    CopyOnWriteArrayList copyOnWriteArrayList = gattServer.clients;
                    // A null or empty client list returns without logging.
                    if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
                        LogSink.warn("Bluetooth is turned off, disconnect all client connections", gattServer.logTag);
                        // The list is a CopyOnWriteArrayList, so the loop walks a snapshot and
                        // can't fail with a concurrent modification error.
                        Iterator it = gattServer.clients.iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            BluetoothGatt gatt = gattServer.getGatt(str);
                            // Only clients still reported connected are marked 0 in
                            // connectionStates and then passed to updateConnectionState with 0
                            // status and state. Clients already disconnected are skipped.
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
    public void onBondStateChanged(BluetoothDevice bluetoothDevice, int bondState) {
        switch (this.mode) {
            case 0:
                BluetoothDfuAdapter bluetoothDfuAdapter = (BluetoothDfuAdapter) this.owner;
                BluetoothDevice bluetoothDevice2 = bluetoothDfuAdapter.device;
                // Events for other devices, or when no device is set, fall through to the mismatch
                // log.
                if (bluetoothDevice2 != null && bluetoothDevice2.equals(bluetoothDevice)) {
                    boolean logTag = bluetoothDfuAdapter.logTag;
                    switch (bondState) {
                        case 10:
                            LogSink.info("BOND_NONE", logTag);
                            return;
                        case 11:
                            LogSink.info("BOND_BONDING", logTag);
                            return;
                        case 12:
                            LogSink.info("BOND_BONDED", bluetoothDfuAdapter.logEnabled);
                            // Waiters are woken only when state equals dfuState | 20. For example,
                            // with dfuState 512 that is state 532.
                            int dfuState = bluetoothDfuAdapter.dfuState;
                            // Wake up the thread waiting for bonding to complete.
                            if (bluetoothDfuAdapter.state == (dfuState | 20)) {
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
