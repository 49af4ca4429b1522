/*
 * Tracks Bluetooth classic devices and their sockets for a connection layer. The constructor hooks
 * a DeviceCallback into the BluetoothBrEdr state machine, sets a ProfileCallback, and registers a
 * receiver for the device UUID broadcast. State changes reach onDeviceStateChanged, which may move
 * currentDevice to another entry of deviceList and then forwards the change to listeners2, which
 * holds the given AdapterCallback. Sockets are kept by device address and read by isConnected.
 * Timed work goes through a main-thread Handler whose messages are processed by a MessageHandler.
 */
package app.bluetooth3;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.DeviceChecks;
import com.veepoo.protocol.jl.classic.impl.BluetoothBrEdr;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ble.gatt.BleEventReceiver;
import app.dial.writer.DialFileWriter;
import app.format.CommonUtils;
import app.message.MessageHandler;

import bluetooth.AdapterCallback;
import bluetooth.BluetoothUuids;
import bluetooth.DeviceCallback;
import bluetooth.ProfileCallback;

import collections.ListFactory;

import config.BluetoothConfig;

import listener.CameraReadyCallback;

public final class BtConnectionManager {
    /**
     * Source of the fallback device: when the current device reports state 0, the entry that
     * CommonUtils.getFromEnd(1, list) returns becomes current.
     */
    public final List deviceList;
    public final BluetoothConfig settings;
    /**
     * Volatile so that a change made on one thread, such as an executor worker or the main thread,
     * is visible to reads on the others.
     */
    public volatile BluetoothDevice currentDevice;
    public final ExecutorService executor;
    public final Handler handler;
    public final Map listeners;
    public final CameraReadyCallback listeners2;
    /**
     * Keyed by the device address string, as isConnected reads it. The synchronizedMap wrapper
     * makes each single get or put synchronized across threads.
     */
    public final Map sockets;
    public BleEventReceiver uuidReceiver;

    public BtConnectionManager(Context context, BluetoothBrEdr bluetoothBrEdr, BluetoothConfig config, AdapterCallback adapterCallback) {
        this.deviceList = ListFactory.newList();
        this.sockets = Collections.synchronizedMap(new HashMap<>());
        this.listeners = Collections.synchronizedMap(new HashMap<>());
        this.executor = Executors.newFixedThreadPool(8);
        // Built on the main looper, so the delayed messages that scheduleTimeout posts are handled
        // on the main thread by the MessageHandler.
        this.handler = new Handler(Looper.getMainLooper(), new MessageHandler(this, 9));
        DeviceCallback deviceCallback = new DeviceCallback(this, 1);
        ProfileCallback profileCallback = new ProfileCallback(this, 1);
        new DialFileWriter(this);
        BluetoothStateMachine bluetoothStateMachine = bluetoothBrEdr.getStateMachine();
        bluetoothBrEdr.setProfileCallback(profileCallback);
        bluetoothStateMachine.callbackManager.callbacks.add(deviceCallback);
        this.listeners2 = new CameraReadyCallback();
        // A null config falls back to BluetoothConfig.getDefault(), so settings is never null
        // after construction.
        if (config == null) {
            config = BluetoothConfig.getDefault();
        }
        this.settings = config;
        this.listeners2.listeners.add(adapterCallback);
        if (this.uuidReceiver == null) {
            BleEventReceiver bleEventSubscriber = new BleEventReceiver(this, 4);
            // The filter matches only the UUID broadcast action. On API 33 and later the receiver
            // is registered as exported.
            IntentFilter intentFilter = CommonUtils.createActionFilter("android.bluetooth.device.action.UUID");
            // From API 33 a flags argument is required.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(bleEventSubscriber, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(bleEventSubscriber, intentFilter);
            }
            // Keeping the receiver reference means the registration is not repeated while the
            // field is set.
            this.uuidReceiver = bleEventSubscriber;
        }
    }

    /**
     * Acts only when the DeviceChecks.e check of the device against null passes. For any state other than
     * 1 it restarts the 1 s delay of message 41014, so several quick calls leave a single message
     * that fires 1 s after the last call. State 1 cancels 41015 instead.
     */
    public static void scheduleTimeout(BtConnectionManager btConnectionManager, BluetoothDevice bluetoothDevice, int state) {
        if (DeviceChecks.e(bluetoothDevice, null)) {
            Handler handler = btConnectionManager.handler;
            if (state != 1) {
                // restart the delayed 41014 message
                handler.removeMessages(41014);
                handler.sendEmptyMessageDelayed(41014, 1000L);
            } else {
                handler.removeMessages(41015);
            }
        }
    }

    /**
     * Only state 0 can change currentDevice. With an empty deviceList the current device is
     * cleared; otherwise, if the device that changed is the current one, a device from the list
     * replaces it. The listeners hear every state change, whatever its value.
     */
    public final void onDeviceStateChanged(BluetoothDevice bluetoothDevice, int state) {
        UUID uuid = BluetoothUuids.DEFAULT_UUID;
        DeviceChecks.i(bluetoothDevice);
        // The whole test reduces to state == 0.
        if (state != 1 && state == 0) {
            List list = this.deviceList;
            if (list.isEmpty()) {
                BluetoothDevice nextDevice = null;
                setCurrentDevice(nextDevice);
            } else if (DeviceChecks.e(bluetoothDevice, this.currentDevice)) {
                setCurrentDevice((BluetoothDevice) CommonUtils.getFromEnd(1, list));
            }
        }
        // Runs after any change to currentDevice, so listeners that read currentDevice already see
        // the new value.
        this.listeners2.onConnectionStateChanged(bluetoothDevice, state);
    }

    /**
     * Returns false for a null device or for an address with no stored socket; otherwise it
     * returns the socket's own isConnected().
     */
    public final boolean isConnected(BluetoothDevice bluetoothDevice) {
        boolean z;
        if (bluetoothDevice == null) {
            z = false;
        } else {
            z = false;
            BluetoothSocket socket = (BluetoothSocket) this.sockets.get(bluetoothDevice.getAddress());
            if (socket != null) {
                z = socket.isConnected();
            }
        }
        return z;
    }

    /**
     * Does nothing when DeviceChecks.e finds the old and new device equal. Clearing to null
     * updates the field without telling listeners; only a non-null new device is announced.
     */
    public final void setCurrentDevice(BluetoothDevice bluetoothDevice) {
        if (!DeviceChecks.e(this.currentDevice, bluetoothDevice)) {
            this.currentDevice = bluetoothDevice;
            if (bluetoothDevice != null) {
                this.listeners2.onActiveDeviceChanged(bluetoothDevice);
            }
        }
    }
}
