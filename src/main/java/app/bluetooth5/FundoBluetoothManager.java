/*
 * Keeps one shared manager for a BLE link: getInstance creates it, and connect, disconnect and
 * sendData pass work to the BleConnector and write queue held in its public fields. Those two
 * fields start null and are set from outside; until then each of the three calls only logs and
 * returns. connect resets the connector's flags, closes any old GATT link, checks the adapter,
 * address and permission, then either starts bonding or connects. disconnect can remove the bond
 * first. No method reports failure to the caller; each problem is only logged.
 */
package app.bluetooth5;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.FundoWriteQueue;
import com.dradanor.oplayerlibrary.bluetooth.BluetoothCleanReceiver;

import app.debug.BleConnector;
import bleutils.BleDebugLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public final class FundoBluetoothManager {
    public static FundoBluetoothManager instance;
    public ArrayList deviceList;
    public BleConnector bleConnection;
    public FundoWriteQueue dataQueue;
    public int connectState;

    /**
     * Double-checked creation, guarded by both a synchronized method and a class lock. The first
     * call builds the manager with a null connector and queue, state 0 and an empty device list;
     * later calls return that same object.
     */
    public static synchronized FundoBluetoothManager getInstance() {
        if (null == instance) {
            synchronized (FundoBluetoothManager.class) {
                if (null == instance) {
                    FundoBluetoothManager manager = new FundoBluetoothManager();
                    manager.deviceList = null;
                    manager.bleConnection = null;
                    manager.dataQueue = null;
                    manager.connectState = 0;
                    manager.deviceList = new ArrayList();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * 连接设备
     *
     * @param address 地址
     * @param isPair  true配对  false不配对
     */
    public final void connect(String address, Boolean isPair) {
        // An empty or null address stops here before the connector is touched, so its flags keep
        // their previous values.
        if (TextUtils.isEmpty(address)) {
            Log.d("[FundoBluetoothManager]", "address is null!");
        } else {
            if (this.bleConnection == null) {
                Log.d("[FundoBluetoothManager]", "BLEBluetooth is null");
            } else {
                // These flags are reset on each attempt: auto reconnect is turned back on even if
                // setAutoConnect turned it off, and any earlier bonding flag is cleared.
                this.bleConnection.pairRequested = isPair;
                this.bleConnection.autoReconnect = true;
                this.bleConnection.bondInProgress = false;
                if (this.bleConnection.bluetoothAdapter == null) {
                    this.bleConnection.initialize();
                }

                BleDebugLog.debug("connect " + address + "  " + isPair);
                // The log treats state 2 as already connected, so the call returns without closing
                // or reopening the link.
                if (this.bleConnection.connectionState == 2) {
                    BleDebugLog.debug("connect: 设备已连接 ");
                } else {
                    // A pending reconnect would compete with this new attempt, so its callback is
                    // removed from the handler and dropped before the old GATT link is closed.
                    if (this.bleConnection.reconnectTask != null) {
                        this.bleConnection.handler.removeCallbacks(this.bleConnection.reconnectTask);
                        this.bleConnection.reconnectTask = null;
                    }

                    this.bleConnection.closeGatt();
                    // The adapter can still be null after initialize; each check from here down
                    // logs and ends the attempt.
                    if (this.bleConnection.bluetoothAdapter == null) {
                        BleDebugLog.debug("mBluetoothAdapter ==null ");
                    } else if (!this.bleConnection.bluetoothAdapter.isEnabled()) {
                        BleDebugLog.debug("BluetoothAdapter is not enable.");
                    } else if (TextUtils.isEmpty(address)) {
                        BleDebugLog.debug("Unspecified address.");
                    } else if (!android.bluetooth.BluetoothAdapter.checkBluetoothAddress(address)) {
                        BleDebugLog.debug("invalid BT address");
                    } else {
                        BluetoothDevice device = this.bleConnection.bluetoothAdapter.getRemoteDevice(address);
                        if (device == null) {
                            BleDebugLog.debug("Device not found.  Unable to connect.");
                        } else {
                            if (this.bleConnection.cleanReceiver != null) {
                                this.bleConnection.cleanReceiver.isActive = isPair;
                            }

                            // currentDevice is set before the permission checks, so it stays set
                            // even if a missing permission stops the attempt.
                            this.bleConnection.currentDevice = device;
                            BleDebugLog.debug("Trying to create a new connection. isPair " + isPair);

                            Context context = this.bleConnection.context;
                            PackageManager packageManager = context.getPackageManager();
                            // API 31 and later need BLUETOOTH_CONNECT at run time, while older
                            // releases check BLUETOOTH instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (packageManager.checkPermission("android.permission.BLUETOOTH_CONNECT",
                                        context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                                    BleDebugLog.error("缺少蓝牙权限BLUETOOTH_CONNECT！！！！！");
                                    return;
                                }
                            } else if (packageManager.checkPermission("android.permission.BLUETOOTH",
                                    context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                                BleDebugLog.error("缺少蓝牙权限BLUETOOTH！！！！！");
                                return;
                            }

                            boolean isBonded;
                            // Every bonded device is scanned and compared with an exact,
                            // case-sensitive equals. An exception from the bonded-device query is
                            // logged and ends the attempt.
                            try {
                                isBonded = false;
                                if (this.bleConnection.bluetoothAdapter.getBondedDevices() != null) {
                                    Iterator<BluetoothDevice> iterator = this.bleConnection.bluetoothAdapter.getBondedDevices().iterator();

                                    while (iterator.hasNext()) {
                                        BluetoothDevice bonded = iterator.next();
                                        if (bonded.getAddress().equals(address)) {
                                            isBonded = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                BleDebugLog.error(e);
                                return;
                            }

                            // getType returns 1 for classic, 2 for LE and 0 when unknown.
                            int deviceType = device.getType();
                            BleDebugLog.debug("设备的类型：" + deviceType);
                            // 3: BluetoothDevice.DEVICE_TYPE_DUAL
                            if (isPair && !isBonded && deviceType == 3) {
                                BleDebugLog.debug("双模芯片BLE配对");
                                this.bleConnection.bondInProgress = true;
                                this.bleConnection.connect(device, false);
                            } else if (isPair && !isBonded) {
                                BleDebugLog.debug("单模芯片BLE开始配对");
                                device.createBond();
                            } else {
                                this.bleConnection.connect(device, isBonded);
                            }
                        }
                    }
                }
            }
        }
    }

    /** Whether the connection reconnects by itself after it drops (as connect sets it). */
    public final void setAutoConnect(boolean autoConnect) {
        // Does nothing while bleConnection is null. connect sets autoReconnect back to true on
        // every attempt that passes its first two checks, so call this after connect to keep it
        // false.
        if (this.bleConnection != null) {
            this.bleConnection.autoReconnect = autoConnect;
        }
    }

    /**
     * 断开连接
     *
     * @param isUnpair true解除配对  false不解除配对
     */
    public final void disconnect(boolean isUnpair) {
        if (this.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null");
        } else {
            // removeBond is a hidden BluetoothDevice method, so it is reached by reflection. Any
            // failure, including a null result, is caught and logged as a warning, and the link is
            // still disconnected below.
            if (isUnpair) {
                try {
                    if (this.bleConnection.currentDevice != null) {
                        Method removeBond = this.bleConnection.currentDevice.getClass().getMethod("removeBond");
                        Boolean result = (Boolean) removeBond.invoke(this.bleConnection.currentDevice);
                        result.getClass();
                    }

                    BleDebugLog.debug("解除配对 connectDevice：" + this.bleConnection.currentDevice);
                } catch (Exception e) {
                    BleDebugLog.warn(e);
                }
            }

            this.bleConnection.disconnect();
        }

    }

    /**
     * 发送数据
     *
     * @param bytes 数据
     */
    public final void sendData(byte[] bytes) {
        // Bytes go to dataQueue rather than straight to the link. Any exception it throws is
        // logged and swallowed, so the caller cannot tell whether the write was queued.
        if (this.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null");
        } else if (this.dataQueue == null) {
            Log.d("[FundoBluetoothManager]", "AToDQueue is null");
        } else {
            try {
                this.dataQueue.g(bytes);
            } catch (Exception e) {
                Log.e("[FundoBluetoothManager]", "AToDQueue 失败", e);
            }
        }

    }
}
