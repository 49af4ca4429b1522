/*
 * Runnable that starts a Bluetooth LE GATT connection to one device and reports through the given
 * BleGattCallback. Before connecting it logs the device name and address and sets
 * BleConstants.connecting. Types other than 0 also set GattFlags.connectStarted. Only type 0
 * checks the BLUETOOTH_CONNECT permission before calling connectGatt.
 */
package com.dradanor.orunningplus.manager;

import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dradanor.orunningplus.AppContextProvider;
import com.dradanor.orunningplus.utils.AppLogger;

import gatt.BleConstants;
import ble.ota.BleGattCallback;
import gattstate.GattFlags;

public final class GattConnectTask implements Runnable {
    public final int type;

    public final BluetoothDevice DeviceEntity;
    public final BleGattCallback callback;

    public GattConnectTask(BluetoothDevice DeviceEntity, BleGattCallback callback, int type) {
        this.type = type;
        this.DeviceEntity = DeviceEntity;
        this.callback = callback;
    }



    @Override
    public void run() {
        // type selects between the permission-checked path (0) and the unchecked path (1 and every
        // other value, which behave the same way).
        switch (type) {
            case 0:
                AppLogger.logDebug("连接设备  name " + this.DeviceEntity.getName() + "  address   " + this.DeviceEntity.getAddress());
                BleConstants.connecting = true;
                // Only PERMISSION_GRANTED lets the connect proceed; any other result falls through
                // to break.
                int permissionStatus = ContextCompat.checkSelfPermission(AppContextProvider.appContext(), "android.permission.BLUETOOTH_CONNECT");
                // Without BLUETOOTH_CONNECT the attempt is
                // skipped and no callback fires.
                if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                    //gatt连接
                    this.DeviceEntity.connectGatt(AppContextProvider.appContext(), false, this.callback, BluetoothDevice.TRANSPORT_LE);
                }
                break;
            case 1:
                AppLogger.logDebug("连接设备  name " + this.DeviceEntity.getName() + "  address   " + this.DeviceEntity.getAddress());
                BleConstants.connecting = true;
                // Unlike type 0, this path also marks the connection start in GattFlags and calls
                // connectGatt without a permission check.
                GattFlags.connectStarted = true;
                // autoConnect false makes one direct attempt. TRANSPORT_LE forces an LE link on dual-mode devices.
                this.DeviceEntity.connectGatt(AppContextProvider.appContext(), false, this.callback, BluetoothDevice.TRANSPORT_LE);
                break;
            default:
                AppLogger.logDebug("连接设备  name " + this.DeviceEntity.getName() + "  address   " + this.DeviceEntity.getAddress());
                BleConstants.connecting = true;
                GattFlags.connectStarted = true;
                // Same steps as type 1.
                this.DeviceEntity.connectGatt(AppContextProvider.appContext(), false, this.callback, BluetoothDevice.TRANSPORT_LE);
                break;
        }

    }
}
