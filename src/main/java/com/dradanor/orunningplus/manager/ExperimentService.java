/*
 * Runnable that starts a BLE connection to a device address, using one of two stacks chosen by
 * type. Type 0 drives the BleConnection from ManagerHolder's data manager directly. It checks the
 * address, adapter and permissions, clears any pending timeout and old GATT, and then either
 * starts bonding or connects and arms a 15-second timeout. Any other type hands the same address
 * and pair flag to the sync manager's connect. The pair flag both requests bonding and sets the
 * clean receiver's active flag.
 */
package com.dradanor.orunningplus.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.bluetooth5.FundoBluetoothManager;
import app.runnable.IndexedRunnable;

import app.ble.BleConnection;
import app.ble.BleDataManager;
import app.parcel.TaskRunner;
import bleutils.BleDebugLog;
import com.manridy.sdk_mrd2019.install.MrdPushCore;
import com.dradanor.orunningplus.manager.MRDBLE.bluetooth.BluetoothCleanReceiver;

public final class ExperimentService implements Runnable {
    /**
     * 0 selects the direct BleConnection path; every other value selects the sync manager.
     */
    public final int type;
    public final String address;
    /**
     * Requests bonding before connecting when the device is not already bonded.
     */
    public final boolean pair;

    public ExperimentService(int type, String address, boolean pair) {
        this.type = type;
        this.address = address;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Object state = DfuController.Companion.getLazyPairState();
                BleDataManager dataManager = ManagerHolder.getDataManager();
                Boolean isPair = this.pair;
                // A null or empty address stops the run before the connection is touched, because
                // TextUtils.isEmpty treats both cases alike.
                if (TextUtils.isEmpty(this.address)) {
                    Log.d("[FundoBluetoothManager]", "address is null!");
                } else {
                    BleConnection connection = dataManager.getBleConnection();
                    if (connection == null) {
                        Log.d("[FundoBluetoothManager]", "BLEBluetooth is null");
                    } else {
                        // A connection without an adapter is initialized first, so the adapter
                        // checks further down have something to test.
                        if (connection.bluetoothAdapter == null) {
                            connection.initialize();
                        }
                        BleDebugLog.debug("connect " + this.address + "  " + isPair);
                        int connectionState = connection.connectionState;
                        // states 1 and 2 mean a connection is already in progress or established
                        if (connectionState != 1 && connectionState != 2) {
                            // Any pending timeout runnable is removed from the handler and dropped
                            // before a new attempt, so an earlier attempt's timeout cannot fire
                            // against this one; the old GATT is closed next.
                            TaskRunner timeoutTask = connection.getServiceHolder();
                            Handler handler = connection.getCallbackHandler();
                            if (timeoutTask != null) {
                                handler.removeCallbacks(timeoutTask);
                                connection.setServiceHolder(null);
                            }
                            connection.closeGatt();
                            BluetoothAdapter adapter = connection.bluetoothAdapter;
                            // These checks run in order, and each one only logs and stops.
                            // checkBluetoothAddress also rejects badly formed strings: for
                            // example, lower-case hex such as aa:bb:cc:dd:ee:ff fails, while
                            // upper-case AA:BB:CC:DD:EE:FF passes.
                            if (adapter == null) {
                                BleDebugLog.debug("mBluetoothAdapter ==null ");
                            } else if (!adapter.isEnabled()) {
                                BleDebugLog.debug("BluetoothAdapter is not enable.");
                            } else if (TextUtils.isEmpty(this.address)) {
                                BleDebugLog.debug("Unspecified address.");
                            } else if (!BluetoothAdapter.checkBluetoothAddress(this.address)) {
                                BleDebugLog.debug("invalid BT address");
                            } else {
                                BluetoothDevice remoteDevice = connection.bluetoothAdapter.getRemoteDevice(this.address);
                                if (remoteDevice == null) {
                                    BleDebugLog.debug("Device not found.  Unable to connect.");
                                } else {
                                    // When a receiver exists, the pair flag is copied into its
                                    // isActive field before connecting.
                                    BluetoothCleanReceiver receiver = connection.cleanReceiver;
                                    if (receiver != null) {
                                        receiver.isActive = this.pair;
                                    }
                                    connection.setBluetoothDevice(remoteDevice);
                                    BleDebugLog.debug("Trying to create a new connection. isPair " + isPair);
                                    Context context = connection.context;
                                    PackageManager packageManager = context.getPackageManager();
                                    // From API 31 the needed permission is BLUETOOTH_CONNECT,
                                    // before that BLUETOOTH. Any other
                                    // result aborts the attempt.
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
                                    // paired becomes true only if a bonded device's address
                                    // exactly equals this address; the comparison is
                                    // case-sensitive, and a null bonded set counts as not paired.
                                    boolean paired;
                                    if (connection.bluetoothAdapter.getBondedDevices() != null) {
                                        paired = false;
                                        for (BluetoothDevice bondedDevice : connection.bluetoothAdapter.getBondedDevices()) {
                                            if (bondedDevice.getAddress().equals(this.address)) {
                                                paired = true;
                                            }
                                        }
                                    } else {
                                        paired = false;
                                    }
                                    // pair first when requested and not yet bonded, otherwise connect directly
                                    if (this.pair && !paired) {
                                        BleDebugLog.debug("开始配对");
                                        remoteDevice.createBond();
                                    } else {
                                        BleDebugLog.debug("正常连接 isPairSuccess = " + paired);
                                        // A bonded device is connected through an IndexedRunnable
                                        // posted 1000 ms later, while an unbonded one calls
                                        // connectGatt at once with the reconnect callback and
                                        // stores the returned GATT. new Handler() binds to the
                                        // calling thread's Looper, so this run needs a thread that
                                        // has one.
                                        if (paired) {
                                            new Handler()
                                                    .postDelayed(new IndexedRunnable(connection, remoteDevice, 7, context), 1000L);
                                        } else {
                                            connection.setBluetoothGatt(remoteDevice.connectGatt(context, false, connection.getReconnectTask(), BluetoothDevice.TRANSPORT_LE));
                                        }
                                        // State 1 is recorded right after the request, so a
                                        // repeated run sees a connection in progress and only logs
                                        // the already-connected message.
                                        connection.updateConnectionState(1);
                                        // The timeout TaskRunner is created once and then reused.
                                        // It is posted on the callback handler 15000 ms after the
                                        // request, and the next fresh attempt removes it first.
                                        if (connection.getServiceHolder() == null) {
                                            TaskRunner task = new TaskRunner(connection, 2);
                                            connection.setServiceHolder(task);
                                        }
                                        handler.postDelayed(connection.getServiceHolder(), 15000L);
                                    }
                                    // Runs after both the bonding path and the connecting path,
                                    // passing whatever GATT the connection holds at this point.
                                    MrdPushCore.getInstance().init(connection.getBluetoothGatt());
                                }
                            }
                        } else {
                            // Reached when the state is 1 or 2; nothing is closed or restarted.
                            BleDebugLog.debug("connect: 设备已连接 ");
                        }
                    }
                }
                return;
            default:
                Object syncState = FundoBluetoothManager.getInstance();
                // Every non-zero type passes the address and pair flag unchanged to the sync
                // manager's connect, without any of the checks above.
                ManagerHolder.getSyncManager().connect(this.address, this.pair);
                return;
        }
    }
}
