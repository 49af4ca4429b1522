// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not served): hands BLE events
// to the OnBtBleListeners.
package com.jieli.bluetooth_connect.tool;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import com.jieli.bluetooth_connect.interfaces.listener.OnBtBleListener;

public class BleEventCbManager extends BaseCbManager<OnBtBleListener> {
    /** A characteristic notified data. */
    public static void c(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, OnBtBleListener listener) {
        if (listener == null || characteristic == null) return;
        listener.onBleDataNotification(gatt == null ? null : gatt.getDevice(),
                characteristic.getService() == null ? null : characteristic.getService().getUuid(),
                characteristic.getUuid(), characteristic.getValue());
    }

    /** The device's services were found. */
    public static void u(BluetoothGatt gatt, OnBtBleListener listener) {
        if (listener == null || gatt == null) return;
        listener.onBleServiceDiscovery(gatt.getDevice(), BluetoothGatt.GATT_SUCCESS, gatt.getServices());
    }
}
