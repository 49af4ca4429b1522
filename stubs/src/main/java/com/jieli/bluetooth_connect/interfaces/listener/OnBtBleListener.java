// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not served): BLE events of a
// connected device (services found, notified data).
package com.jieli.bluetooth_connect.interfaces.listener;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import java.util.List;
import java.util.UUID;

public interface OnBtBleListener {
    default void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> services) {}

    default void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {}
}
