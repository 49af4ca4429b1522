// Stand-in for Realtek (Realsil) core SDK internals that app.dfu.bluetooth.BluetoothEventListener (mode 1) calls (a GATT
// server's connected clients and their states, held as set; no radio in this build); no served package has it under this name.
package gatt;

import android.bluetooth.BluetoothGatt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The client connections of a GATT server, by device address. */
public class GattServer {
    public final CopyOnWriteArrayList<String> clients = new CopyOnWriteArrayList<>();
    public final Map<String, Integer> connectionStates = new ConcurrentHashMap<>();
    public final Map<String, BluetoothGatt> gatts = new HashMap<>();
    public boolean logTag;

    public BluetoothGatt getGatt(String address) {
        return gatts.get(address);
    }

    /** A client counts as connected while its recorded state is 2 (BluetoothProfile.STATE_CONNECTED). */
    public boolean isConnected(String address) {
        Integer state = connectionStates.get(address);
        return state != null && state == 2;
    }

    /** Records the client's new state; a client that disconnected (state 0) leaves the list. */
    public void updateConnectionState(String address, BluetoothGatt gatt, int status, int newState) {
        connectionStates.put(address, newState);
        if (newState == 0) {
            clients.remove(address);
        }
    }
}
