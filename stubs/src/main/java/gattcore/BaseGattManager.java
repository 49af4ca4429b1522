// Stand-in for Realtek (Realsil) core SDK internals that ota.OtaGattConnection calls (GATT connections per device
// address with their callbacks, held in maps); no served package has them under this name.
package gattcore;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import app.dfu.bluetooth.GattCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseGattManager {
    public final Context context;
    public final BluetoothAdapter bluetoothAdapter;
    public boolean debug, verbose;
    public final CopyOnWriteArrayList<String> connectedAddresses = new CopyOnWriteArrayList<>();
    public final HashMap<String, Integer> connectionStates = new HashMap<>();
    public final HashMap<String, BluetoothGatt> gattMap = new HashMap<>();
    public final HashMap<String, List<GattCallback>> callbacks = new HashMap<>();

    public BaseGattManager(Context context) {
        this.context = context;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public synchronized void addCallback(String address, GattCallback callback) {
        if (callback == null) {
            return;
        }
        List<GattCallback> list = callbacks.get(address);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(address, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public synchronized List<GattCallback> getCallbacks(String address) {
        List<GattCallback> list = callbacks.get(address);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public BluetoothGatt getBluetoothGatt(String address) {
        return gattMap.get(address);
    }

    public boolean isConnected(String address) {
        Integer state = connectionStates.get(address);
        return state != null && state == BluetoothGatt.STATE_CONNECTED;
    }

    public void closeConnection(String address, boolean closeGatt) {
        BluetoothGatt gatt = gattMap.remove(address);
        connectionStates.put(address, BluetoothGatt.STATE_DISCONNECTED);
        connectedAddresses.remove(address);
        if (gatt != null) {
            gatt.disconnect();
            if (closeGatt) {
                gatt.close();
            }
        }
    }
}
