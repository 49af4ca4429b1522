/*
 * Holds what one Bluetooth LE GATT session needs: fixed service, write, notify and descriptor
 * UUIDs, the live BluetoothGatt, application and callback references, three byte buffers, and a
 * GattEventHandler built around this same instance. The fields are public and mutable, so callers
 * share state by writing them directly.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;

import callbacks.BleCallback;

import com.dradanor.orunningplus.OSportApplication;

import app.ble.gatt.GattEventHandler;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class BleConnection {
    /**
     * SYNCHRONIZED mode runs the CONNECTION initializer at most once, even when several threads
     * reach lock first.
     */
    public static final Lazy lock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, BleInitializers.CONNECTION);
    public final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public final UUID writeCharUuid = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    public final UUID notifyCharUuid = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    public final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public BluetoothGatt gatt;
    public OSportApplication application;
    public BleCallback callback;
    public byte[] readBuffer;
    public byte[] writeBuffer;
    public byte[] dataBuffer = new byte[1536];
    public final GattEventHandler handler = new GattEventHandler(this, 7);
}
