/*
 * Runnable that opens a BLE GATT connection to a given device. It logs the device's name and
 * address, raises two shared connecting flags, and then calls connectGatt with the application
 * context. The type field selects a switch branch, but both branches run identical steps, so every
 * type value behaves the same. Connection events go to the supplied BleGattCallback.
 */
package com.dradanor.orunningplus.manager;

import android.bluetooth.BluetoothDevice;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import gatt.BleConstants;
import ble.ota.BleGattCallback;

public final class CoapGattConnectTask implements Runnable {
    public final int type;
    public final BluetoothDevice device;
    public final BleGattCallback callback;

    public CoapGattConnectTask(BluetoothDevice bluetoothDevice, BleGattCallback bleGattCallback, int type) {
        this.type = type;
        this.device = bluetoothDevice;
        this.callback = bleGattCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                String tag = LogTags.TAG;
                AppLogger.logDebug("连接设备  name " + this.device.getName() + "  address   " + this.device.getAddress());
                // The flags in both BleConstants classes are set before connectGatt, so the
                // attempt counts as in progress from the moment it starts; nothing in this class
                // clears them.
                BleConstants.connecting = true;
                com.dradanor.orunningplus.manager.BleConstants.isConnecting = true;
                // autoConnect false asks for a direct connection, and TRANSPORT_LE forces the
                // low-energy transport on dual-mode devices.
                this.device.connectGatt(AppContextHolder.getAppContext(), false, this.callback, BluetoothDevice.TRANSPORT_LE);
                return;
            default:
                String tag2 = LogTags.TAG;
                AppLogger.logDebug("连接设备  name " + this.device.getName() + "  address   " + this.device.getAddress());
                BleConstants.connecting = true;
                com.dradanor.orunningplus.manager.BleConstants.isConnecting = true;
                this.device.connectGatt(AppContextHolder.getAppContext(), false, this.callback, BluetoothDevice.TRANSPORT_LE);
                return;
        }
    }
}
