/*
 * Routes Android broadcasts to one of several Bluetooth, battery, audio and watch-face components,
 * chosen by the mode fixed at construction. Each mode casts the shared target field to a different
 * type and forwards only the actions that type handles. Mode 0 drives a BluetoothLeService through
 * GATT connect, disconnect, service discovery, incoming data, adapter state, OTA progress and
 * firmware-upgrade steps, matching actions against the strings built in BleIntentActions. The
 * other modes handle battery plug state, A2DP disconnects, bonding and adapter state for pairing,
 * device UUID results, media volume changes, scan teardown when the adapter goes off, and a
 * watch-face wait woken when the adapter state extra is 10. Apart from mode and target the
 * receiver keeps no state, so the registering code must supply a matching filter and a target of
 * the right type.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.DeviceChecks;
import com.dradanor.orunningplus.manager.TaskDispatcher;
import com.sifli.watchfacelibrary.SifliWatchfaceService;
import com.sxr.sdk.ble.keepfit.service.BluetoothLeService;
import com.sxr.sdk.ble.keepfit.service.Ota;

import a2dp.A2dpConnector;
import app.audio.AudioController;
import app.bluetooth3.BtConnectionManager;
import app.bluetooth3.PairDeviceThread;
import app.bluetooth3.PairingManager;
import app.view.animation.MiscUtils;
import battery.BatteryMonitor;
import battery.BatteryTask;
import bluetooth.BluetoothError;
import connection.GattHolder;
import ota.FirmwareReader;
import ota.OtaBluetoothManager;
import ota.OtaConstants;
import ota.OtaUpdater;
import protocol.CharacteristicUuids;
import scan.ScanNotifier;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BleEventReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch and fixes how target is cast: 0 BluetoothLeService, 1
     * BatteryMonitor, 2 A2dpConnector, 3 PairingManager, 4 BtConnectionManager, 5 a WeakReference
     * to an AudioController, 6 ScanNotifier, and any other value SifliWatchfaceService. A target
     * of the wrong type fails with ClassCastException on the first broadcast that reaches its
     * cast.
     */
    public final int mode;
    /**
     * Public and not final, so it can be assigned after construction. Every branch reads it at
     * receive time and casts it without a type check.
     */
    public Object target;

    /**
     * Mode 5 is the volume branch, but target stays null here. That branch reads target as a
     * WeakReference, so target has to be assigned before a volume broadcast arrives; until then
     * the resulting exception ends in that branch's catch.
     */
    public BleEventReceiver() {
        this.mode = 5;
    }

    public BleEventReceiver(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every case returns on its own, so no case falls through into the next.
        switch (this.mode) {
            case 0:
                String action = intent.getAction();
                // These GATT checks call equals on the constant, so a null action passes through
                // them without error.
                if (BleIntentActions.actionGattConnected.equals(action)) {
                    String tag = BluetoothLeService.k1;
                    ((BluetoothLeService) this.target).d();
                    return;
                } else if (BleIntentActions.actionGattDisconnected.equals(action)) {
                    String tag = BluetoothLeService.k1;
                    ((BluetoothLeService) this.target).c();
                    return;
                } else if (BleIntentActions.actionServicesDiscovered.equals(action)) {
                    String tag = BluetoothLeService.k1;
                    BluetoothLeService bluetoothLeService = (BluetoothLeService) this.target;
                    // W0 is stamped and S cleared before any outcome is known, so both hold even
                    // when the steps below end on the error path.
                    bluetoothLeService.E("services discovered");
                    bluetoothLeService.x(true);
                    bluetoothLeService.W0 = System.currentTimeMillis();
                    bluetoothLeService.S = false;
                    // Cancels a pending n1 on m1 and r1 on q1, so a run scheduled by an earlier
                    // discovery cannot fire on top of this result. The null checks skip a handler
                    // that is null.
                    if (BluetoothLeService.m1 != null) {
                        bluetoothLeService.D("discoveryServicesRunnable removed 4");
                        BluetoothLeService.m1.removeCallbacks(BluetoothLeService.n1);
                    }
                    if (BluetoothLeService.q1 != null) {
                        bluetoothLeService.D("discoveryServicesDelayRunnable removed 4");
                        BluetoothLeService.q1.removeCallbacks(BluetoothLeService.r1);
                    }
                    // Stays null when there is no gatt or getServices throws. A null list skips
                    // the scan entirely and lands on the error path at the end.
                    List services = null;
                    try {
                        BluetoothGatt bluetoothGatt = bluetoothLeService.b_3;
                        if (bluetoothGatt != null) {
                            services = bluetoothGatt.getServices();
                        }
                    } catch (Exception e) {
                        androidx.fragment.app.a_2.z(e, new StringBuilder("exception: "), bluetoothLeService);
                    }
                    if (services != null) {
                        // Set once both the read and the write characteristic were found
                        boolean ready = false;
                        try {
                            // Rebuilt on every discovery as one inner list per service, in the
                            // order getServices returned, so characteristics from an earlier
                            // connection do not linger. V, by contrast, is only added to, and put
                            // replaces the service stored for a UUID that appears again.
                            bluetoothLeService.e = new ArrayList<>();
                            bluetoothLeService.D("gattServices size: " + services.size());
                            Iterator it = services.iterator();
                            while (it.hasNext()) {
                                BluetoothGattService bluetoothGattService = (BluetoothGattService) it.next();
                                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                                ArrayList arrayList = new ArrayList();
                                bluetoothLeService.D("gattCharacteristics " + characteristics.size());
                                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : characteristics) {
                                    arrayList.add(bluetoothGattCharacteristic);
                                    String uuid = bluetoothGattCharacteristic.getUuid().toString();
                                    // V maps a characteristic UUID string to the service holding
                                    // it. The write UUID is always registered, plus any UUID equal
                                    // to an entry of Y, all compared without case. A UUID found in
                                    // several services keeps the last service seen.
                                    if (uuid.equalsIgnoreCase(CharacteristicUuids.writeUuid)) {
                                        bluetoothLeService.V.put(uuid, bluetoothGattService);
                                    }
                                    for (String str : bluetoothLeService.Y) {
                                        if (uuid.equalsIgnoreCase(str)) {
                                            bluetoothLeService.V.put(uuid, bluetoothGattService);
                                            bluetoothLeService.D("hmBgs " + uuid);
                                        }
                                    }
                                }
                                bluetoothLeService.e.add(arrayList);
                            }
                            // This second pass only decides readiness. The read and the write UUID
                            // must both appear, but not necessarily in the same service: read in
                            // service A and write in service B still counts as ready.
                            Iterator listIterator = bluetoothLeService.e.iterator();
                            boolean foundRead = false;
                            boolean foundWrite = false;
                            while (listIterator.hasNext()) {
                                Iterator charIterator = ((ArrayList) listIterator.next()).iterator();
                                while (charIterator.hasNext()) {
                                    String uuid = ((BluetoothGattCharacteristic) charIterator.next()).getUuid().toString();
                                    bluetoothLeService.D(String.format("find characteristic [%1$s]", uuid));
                                    if (CharacteristicUuids.readUuid.equalsIgnoreCase(uuid)) {
                                        foundRead = true;
                                    }
                                    if (CharacteristicUuids.writeUuid.equalsIgnoreCase(uuid)) {
                                        foundWrite = true;
                                    }
                                }
                            }
                            // The battery flag in this log is always the literal false.
                            bluetoothLeService.E(String.format("displayGattServices: find battery[%1$b], read[%2$b], write[%3$b]", false, Boolean.valueOf(foundRead), Boolean.valueOf(foundWrite)));
                            // Only with both characteristics found does it call d(), clear j and
                            // set ready. With either one missing it calls c() straight away.
                            if (foundRead && foundWrite) {
                                bluetoothLeService.d();
                                bluetoothLeService.D(String.format("changed discovery connectState[%d] ", Integer.valueOf(bluetoothLeService.state)));
                                bluetoothLeService.j = false;
                                bluetoothLeService.D("enter silence mode " + bluetoothLeService.U0 + " mUserDisconnected " + bluetoothLeService.j);
                                ready = true;
                            } else {
                                bluetoothLeService.D("can not found characteristic, will be reconnect 5 seconds later.");
                                bluetoothLeService.c();
                            }
                        } catch (Exception e) {
                            androidx.fragment.app.a_2.z(e, new StringBuilder("exception: "), bluetoothLeService);
                        }
                        // If ready is set and J0 is false, a fresh r1 is scheduled on q1 500 ms
                        // ahead and the method returns. Every other outcome, including ready with
                        // J0 already set, falls through to the final log and c().
                        if (ready && !bluetoothLeService.J0) {
                            bluetoothLeService.D("services discovered find useful charactistic.");
                            Handler handler = BluetoothLeService.q1;
                            if (handler != null) {
                                handler.removeCallbacks(BluetoothLeService.r1);
                            }
                            // r1 is replaced even when q1 is null; in that case the new runnable
                            // is stored but never posted.
                            BluetoothLeService.r1 = new TaskRunnable(this, 0);
                            if (BluetoothLeService.q1 != null) {
                                BluetoothLeService.q1.postDelayed(BluetoothLeService.r1, 500L);
                            }
                            bluetoothLeService.D("discoveryServicesDelayRunnable will be running after 500ms");
                            return;
                        }
                    }
                    // Reached when services is null, when either characteristic was missing, when
                    // the scan threw, or when J0 was already true.
                    bluetoothLeService.E("services discovered another error state");
                    bluetoothLeService.c();
                    return;
                } else if (BleIntentActions.actionServicesDiscoveredError.equals(action)) {
                    BluetoothLeService bluetoothLeService = (BluetoothLeService) this.target;
                    bluetoothLeService.J0 = false;
                    bluetoothLeService.S = false;
                    if (BluetoothLeService.m1 != null) {
                        bluetoothLeService.D("discoveryServicesRunnable removed 5");
                        BluetoothLeService.m1.removeCallbacks(BluetoothLeService.n1);
                    }
                    if (BluetoothLeService.q1 != null) {
                        bluetoothLeService.D("discoveryServicesDelayRunnable removed 5");
                        BluetoothLeService.q1.removeCallbacks(BluetoothLeService.r1);
                    }
                    bluetoothLeService.E("restart bluetooth adapter.");
                    return;
                } else if (BleIntentActions.actionDataAvailable.equals(action)) {
                    // The payload is read as a String extra under the key built in
                    // BleIntentActions. It is null if the extra is absent, and q receives it
                    // unchanged.
                    String stringExtra = intent.getStringExtra(BleIntentActions.extraData);
                    String tag = BluetoothLeService.k1;
                    ((BluetoothLeService) this.target).q(stringExtra);
                    return;
                } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                    BluetoothLeService bluetoothLeService = (BluetoothLeService) this.target;
                    BluetoothAdapter bluetoothAdapter = bluetoothLeService.a;
                    if (bluetoothAdapter != null) {
                        try {
                            int state = bluetoothAdapter.getState();
                            if (state != BluetoothAdapter.STATE_OFF) {
                                if (state == BluetoothAdapter.STATE_ON) {
                                    bluetoothLeService.u(false);
                                    return;
                                }
                                return;
                            }
                            bluetoothLeService.R = -1;
                            bluetoothLeService.F();
                            bluetoothLeService.W.clear();
                            return;
                        } catch (Exception e) {
                            androidx.fragment.app.a_2.z(e, new StringBuilder("onReceive exception: "), bluetoothLeService);
                            return;
                        }
                    }
                    return;
                } else if (action.equals(OtaConstants.actionProgress)) {
                    BluetoothLeService bluetoothLeService = (BluetoothLeService) this.target;
                    try {
                        // An error extra ends the run: p.E(5, code) reports it, and M0 resets to 0
                        // so the next run's progress is compared afresh. Code 100, which is also
                        // what getIntExtra returns if the extra is not an int, additionally calls
                        // u(false).
                        if (intent.hasExtra("error")) {
                            int errorCode = intent.getIntExtra("error", 100);
                            bluetoothLeService.p.E(5, errorCode);
                            bluetoothLeService.M0 = 0;
                            if (errorCode == 100) {
                                bluetoothLeService.u(false);
                                return;
                            }
                            return;
                        }
                        // Only changed values are forwarded. With M0 at 40, a broadcast of 40 is
                        // dropped, while 41 calls p.E(4, 41) and stores 41. A missing extra reads
                        // as 0, which equals a freshly reset M0 and is dropped.
                        int progress = intent.getIntExtra("progress", 0);
                        if (progress != bluetoothLeService.M0) {
                            bluetoothLeService.p.E(4, progress);
                            bluetoothLeService.M0 = progress;
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        String message = MiscUtils.appendExceptionMessage(e, new StringBuilder("onReceive exception: "));
                        String tag = BluetoothLeService.k1;
                        bluetoothLeService.E(message);
                        return;
                    }
                } else if (action.equals("android.intent.action.SCREEN_ON")) {
                    String tag = BluetoothLeService.k1;
                    ((BluetoothLeService) this.target).E("ACTION_SCREEN_ON");
                    return;
                } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                    String tag = BluetoothLeService.k1;
                    ((BluetoothLeService) this.target).E("ACTION_SCREEN_OFF");
                    return;
                } else if (BleIntentActions.actionFirmwareUpgradeProceeding.equals(action)) {
                    Ota ota = ((BluetoothLeService) this.target).e1;
                    // getClass() throws NullPointerException when e1 is null, so a null Ota stops
                    // here before any step runs.
                    ota.getClass();
                    try {
                        Log.d(ota.a, "startUpdate");
                        ota.b_3.p.E(3, 100);
                        ota.c.setFirmware(FirmwareReader.read(ota.d));
                        // ota.c is stored in both an OtaUpdater and an OtaBluetoothManager
                        // variable without a cast. Both names therefore refer to the same object,
                        // and its declared type is assignable to both.
                        OtaUpdater otaUpdater = ota.c;
                        otaUpdater.state = 3;
                        int parseInt = Integer.parseInt("240");
                        otaUpdater.gattClient.configure(parseInt, otaUpdater.callback);
                        OtaBluetoothManager otaManager = ota.c;
                        otaManager.sendDelay = 3;
                        otaManager.retryLimit = 5;
                        otaManager.batchSize = 6;
                        Intent stepIntent = new Intent();
                        stepIntent.setAction(OtaConstants.actionStep);
                        stepIntent.putExtra("step", 1);
                        ota.c.broadcast(stepIntent);
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (BleIntentActions.actionFirmwareUpgradeSuccess.equals(action)) {
                    Ota ota = ((BluetoothLeService) this.target).e1;
                    Log.d(ota.a, "onOtaSuccess");
                    if (ota.e == 1) {
                        OtaBluetoothManager otaManager = ota.c;
                        otaManager.getClass();
                        Log.d("BluetoothManager", "sendRebootSignal");
                        BluetoothGatt bluetoothGatt = GattHolder.gatt;
                        if (bluetoothGatt != null && bluetoothGatt.getService(OtaConstants.serviceUuid) != null) {
                            BluetoothGattCharacteristic characteristic = bluetoothGatt.getService(OtaConstants.serviceUuid).getCharacteristic(OtaConstants.characteristicUuid);
                            characteristic.setValue(-50331648, 20, 0);
                            GattHolder.gatt.writeCharacteristic(characteristic);
                        }
                        otaManager.rebootRequested = true;
                    }
                    ota.h = null;
                    ota.c.disconnect();
                    ota.c.close();
                    return;
                } else {
                    return;
                }
            case 1:
                // plugged defaults to -1 when absent, so a missing extra counts as unplugged: 2
                // gives unplugged false, and 0 or -1 gives true. The BatteryTask is posted to the
                // monitor's handler, so it runs on that handler's thread rather than inside
                // onReceive.
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    boolean unplugged = intent.getIntExtra("plugged", -1) <= 0;
                    ((Handler) ((BatteryMonitor) this.target).handler).post(new BatteryTask(1, this, unplugged));
                    return;
                }
                return;
            case 2:
                // Both the disconnected and the disconnecting state call onDisconnected, so a drop
                // is handled as it starts as well as when it completes; a missing state extra
                // reads as 0. The getClass() calls throw NullPointerException when callback is
                // null, before onDisconnected can run.
                if (intent.getAction().equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                    int profileState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                    A2dpConnector connector = (A2dpConnector) this.target;
                    connector.callback.getClass();
                    connector.callback.getClass();
                    if (profileState == BluetoothProfile.STATE_DISCONNECTED) {
                        connector.callback.getClass();
                        connector.onDisconnected();
                    }
                    if (profileState == BluetoothProfile.STATE_DISCONNECTING) {
                        connector.callback.getClass();
                        connector.onDisconnected();
                    }
                    return;
                }
                return;
            case 3:
                // Only adapter state and bond state actions are handled. Both continue to the
                // device lookup below, which returns at once for a broadcast without a device
                // extra.
                if (intent != null) {
                    String receivedAction = intent.getAction();
                    if (!TextUtils.isEmpty(receivedAction)) {
                        receivedAction.getClass();
                        if (!receivedAction.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                            if (!receivedAction.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                                return;
                            }
                        } else {
                            // -1 marks a missing state extra, which skips all adapter handling.
                            int adapterState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                            if (adapterState != -1) {
                                // Turning the adapter off aborts pairing in a fixed order. First
                                // the pair thread is stopped and woken with a null device. Then a
                                // failure with BluetoothError code 2 is reported for
                                // pairingDevice. Last, a pending 1014 message is dropped if
                                // DeviceChecks.e passes for pairingDevice as it reads after that
                                // report.
                                if (adapterState == BluetoothAdapter.STATE_OFF) {
                                    PairDeviceThread pairThread = ((PairingManager) this.target).pairThread;
                                    if (pairThread != null) {
                                        pairThread.running = false;
                                        pairThread.currentDevice = null;
                                        pairThread.signalDevice(null);
                                    }
                                    PairingManager pairingManager = (PairingManager) this.target;
                                    pairingManager.onPairFailed(pairingManager.pairingDevice, new BluetoothError(2, "bluetooth adapter is close."));
                                    PairingManager bondManager = (PairingManager) this.target;
                                    BluetoothDevice pendingDevice = bondManager.pairingDevice;
                                    if (bondManager.handler.hasMessages(1014) && DeviceChecks.e(pendingDevice, bondManager.pairingDevice)) {
                                        bondManager.handler.removeMessages(1014);
                                        bondManager.pairingDevice = null;
                                    }
                                }
                                // Runs for every state that was present, off included. The
                                // listener learns whether the state is STATE_ON and whether the
                                // package manager reports BLE; a null context reports false.
                                boolean adapterOn = adapterState == BluetoothAdapter.STATE_ON;
                                Context managerContext = ((PairingManager) this.target).context;
                                boolean bleSupported = managerContext != null && managerContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
                                PairingManager pairingManager = (PairingManager) this.target;
                                pairingManager.listener.onAdapterStateChanged(adapterOn, bleSupported);
                            }
                        }
                        // The device extra is read for both actions. Bond state is taken from the
                        // device itself, not from the intent's bond state extra.
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        if (device != null) {
                            int bondState = device.getBondState();
                            DeviceChecks.i(device);
                            // BOND_NONE and BOND_BONDED both end a bonding attempt, so only these
                            // two clear the pending 1014 message and wake the pair thread with
                            // this device. BOND_BONDING only reaches the listener.
                            if (bondState == BluetoothDevice.BOND_NONE || bondState == BluetoothDevice.BOND_BONDED) {
                                PairingManager pairingManager = (PairingManager) this.target;
                                // The 1014 message and pairingDevice are cleared only if such a
                                // message is pending and DeviceChecks.e accepts this device against
                                // pairingDevice.
                                if (pairingManager.handler.hasMessages(1014) && DeviceChecks.e(device, pairingManager.pairingDevice)) {
                                    pairingManager.handler.removeMessages(1014);
                                    pairingManager.pairingDevice = null;
                                }
                                PairDeviceThread pairThread = ((PairingManager) this.target).pairThread;
                                if (pairThread != null) {
                                    int sequence = PairDeviceThread.NONE;
                                    pairThread.signalDevice(device);
                                }
                            }
                            // The listener is told of every bond state, after any cleanup above.
                            PairingManager pairingManager = (PairingManager) this.target;
                            pairingManager.listener.onBondStateChanged(device, bondState);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Only device UUID broadcasts that carry a device are handled. A null intent, an
                // empty or other action, or a missing device returns with no effect.
                if (intent != null) {
                    String uuidAction = intent.getAction();
                    if (!TextUtils.isEmpty(uuidAction) && "android.bluetooth.device.action.UUID".equals(uuidAction)) {
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        if (device != null) {
                            Parcelable[] parcelableArrayExtra = intent.getParcelableArrayExtra("android.bluetooth.device.extra.UUID");
                            if (parcelableArrayExtra == null) {
                                BtConnectionManager btConnectionManager = (BtConnectionManager) this.target;
                                btConnectionManager.getClass();
                                // Both branches end in the same check, so message 41014 is sent
                                // only when DeviceChecks.e(device, null) returns true.
                                if (!DeviceChecks.e(device, null)) {
                                    return;
                                }
                            } else {
                                ParcelUuid[] parcelUuids = new ParcelUuid[parcelableArrayExtra.length];
                                for (int i = 0; i < parcelableArrayExtra.length; i++) {
                                    parcelUuids[i] = ParcelUuid.fromString(parcelableArrayExtra[i].toString());
                                    parcelUuids[i].toString();
                                }
                                BtConnectionManager btConnectionManager = (BtConnectionManager) this.target;
                                btConnectionManager.getClass();
                                if (!DeviceChecks.e(device, null)) {
                                    return;
                                }
                            }
                            ((BtConnectionManager) this.target).handler.sendEmptyMessage(41014);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                try {
                    // Stream types 3 and 0 are handled in separate blocks, but an intent carries a
                    // single stream type, so at most one block runs. In both, the volume passed on
                    // is read fresh from stream 3 of audioManager, not from the intent; a null
                    // audioManager yields -1 and nothing is sent.
                    if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                        if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3) {
                            // Through the WeakReference the controller can be collected; once it
                            // is, get() returns null and the event is dropped. manager must be
                            // non-null even though only audioManager is read.
                            AudioController audioController = (AudioController) ((WeakReference) this.target).get();
                            if (audioController != null && audioController.manager != null) {
                                AudioManager audioManager = audioController.audioManager;
                                int streamVolume = audioManager != null ? audioManager.getStreamVolume(3) : -1;
                                if (streamVolume >= 0) {
                                    TaskDispatcher.onVolumeChanged(streamVolume);
                                }
                            }
                        }
                        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 0) {
                            AudioController audioController = (AudioController) ((WeakReference) this.target).get();
                            if (audioController != null && audioController.manager != null) {
                                AudioManager audioManager = audioController.audioManager;
                                int streamVolume = audioManager != null ? audioManager.getStreamVolume(3) : -1;
                                if (streamVolume >= 0) {
                                    TaskDispatcher.onVolumeChanged(streamVolume);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                // Both actions are read through the adapter state extra; a missing extra reads as
                // 0 and is ignored. On STATE_OFF, passing the null token removes every pending
                // callback and message on the handler, and both lists are emptied, so nothing
                // queued before the adapter went off runs afterward.
                if (intent != null && ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction()) || "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED".equals(intent.getAction()))) {
                    int connectionState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                    if (connectionState != 0 && connectionState == BluetoothAdapter.STATE_OFF) {
                        ScanNotifier scanNotifier = (ScanNotifier) this.target;
                        ((Handler) scanNotifier.handler).removeCallbacksAndMessages(null);
                        scanNotifier.getClass();
                        ((ArrayList) scanNotifier.results).clear();
                        ((ArrayList) scanNotifier.devices).clear();
                        scanNotifier.getClass();
                    }
                    return;
                }
                return;
            default:
                // The action is not checked, only the extra, and Integer.MIN_VALUE as the default
                // keeps a missing extra from matching 10. On a match, i is set to 5 and notifyAll
                // wakes any thread waiting on h's monitor. That call requires h's lock, which the
                // synchronized block holds.
                if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 10) {
                    Log.e("watchfaceService", "Bluetooth off");
                    SifliWatchfaceService sifliWatchfaceService = (SifliWatchfaceService) this.target;
                    sifliWatchfaceService.i = 5;
                    synchronized (sifliWatchfaceService.h) {
                        ((SifliWatchfaceService) this.target).h.notifyAll();
                    }
                    return;
                }
                return;
        }
    }
}
