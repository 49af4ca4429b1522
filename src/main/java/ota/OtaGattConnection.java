/*
 * Runs the Bluetooth LE side of an over-the-air firmware update. It finds the target by scanning,
 * connects with retries, looks up the OTA and DFU characteristics, enables control-point
 * notifications, negotiates MTU and PHY, and writes byte-framed commands to the control point.
 * Nearly every step uses one pattern: clear a flag and errorState, start an asynchronous Android
 * GATT call, then do one timed wait on a lock object (lock, writeLock, readLock, connectLock or
 * scanLock) until callbacks set the flag and notify. After the wait, the flag and errorState
 * decide between success and an OtaException that carries a numeric code. Control-point writes and
 * enableNotifications need gatt and dfuControlPointCharacteristic already set, so connecting and
 * service lookup must come first.
 */
package ota;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import address.AddressUtils;

import app.command.ScanResultCallback;
import app.dfu.bluetooth.GattCallback;
import app.dfu.bluetooth.SpecScanRecord;
import app.helpers.SharedHelpers;
import app.parcel.TaskRunner;

import buffer.BufferSizes;

import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.exception.OtaException;
import com.realsil.sdk.dfu.model.ConnectionParameters;
import com.realsil.sdk.dfu.model.DfuBufferCheckConfig;
import com.realsil.sdk.dfu.model.DfuConfig;

import dfutask.BaseDfuTask;

import gattclient.GattClientManager;
import gattcore.BaseGattManager;
import gattcore.GattManagerCallback;
import gattutil.GattUtil;

import bleutils.ByteHexUtils;

import image.BinImage;

import logging.LogSink;
import app.util2.PackageUtils;

import profile.OtaProfileUuids;

import scan.LeScanListener;
import scan.LeScanResult;
import scan.ScanFilterBuilder;
import scanner.BaseScanner;

import schema.MessageHandler;

import text.StringHelper;

import threading.ThreadUtil;

import uuid.OtaServiceUuids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for OTA tasks that run over a GATT connection: scanning, connecting,
 * enabling notifications, MTU/PHY negotiation and writes to the OTA and DFU
 * control characteristics.
 */
public abstract class OtaGattConnection extends BaseDfuTask implements GattProfileUuids {

    /**
     * Built once in initialize without scanner params; startLeScan later reuses it and only swaps
     * in new params.
     */
    public LeScanListener scanner;
    /**
     * Set true by startLeScan and back to false by stopLeScan and stopScanning.
     */
    public volatile boolean scanning;
    /**
     * Created lazily, and shared by both places that build the scanner, so scan results always
     * reach the same callback object.
     */
    public ScanResultCallback scanCallback;
    /**
     * The shared GattClientManager.instance assigned in initialize; connectWithRetry reads and
     * updates its adapter, maps and address list directly.
     */
    public GattClientManager gattManager;
    /**
     * Current connection, reassigned from the manager's map after every connect attempt; it can be
     * null when connectGatt failed.
     */
    public BluetoothGatt gatt;

    // Characteristic caches
    public BluetoothGattService otaService;
    /**
     * Filled by discoverOtaCharacteristics and left null when the OTA service lacks it;
     * enterOtaMode then returns false without writing.
     */
    public BluetoothGattCharacteristic otaControlCharacteristic;
    /**
     * Optional; discoverOtaCharacteristics only logs when it is missing.
     */
    public BluetoothGattCharacteristic deviceInfoCharacteristic;
    /**
     * Optional like the device-info characteristic; a missing one does not fail discovery.
     */
    public BluetoothGattCharacteristic macAddrCharacteristic;

    /**
     * checkDfuCharacteristics requires this service and both DFU characteristics below to be
     * non-null before DFU commands are sent.
     */
    public BluetoothGattService dfuService;
    public BluetoothGattCharacteristic dfuControlPointCharacteristic;
    public BluetoothGattCharacteristic dfuDataCharacteristic;

    /**
     * Cleared by writeCharacteristicWithRetry before each write, stored by
     * onConnectionParametersNotification, and returned by waitForNotification.
     */
    public volatile OtaNotification lastNotification = null;
    /**
     * enableNotifications resets it before writing the CCCD and waits on lock until it turns true.
     */
    public volatile boolean descriptorWritten = false;
    /**
     * waitForNotification clears it just before waiting; a stored notification sets it, which
     * tells a wake-up apart from a timeout.
     */
    public volatile boolean notificationReceived = false;
    /**
     * negotiateMtuAndPhy resets it before requestMtu and waits on lock until it turns true or
     * errorState changes.
     */
    public volatile boolean mtuChanged = false;
    /**
     * Copied from config in loadConfig; when true, writeCharacteristicPacket still sends but does
     * not count bytes or report progress.
     */
    public volatile boolean skipPacketSend = false;
    /**
     * Bound to the main looper; release removes any pending timeoutRunnable from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * release removes any pending posts of this runnable from mainHandler before the base class is
     * released.
     */
    public final TaskRunner timeoutRunnable = new TaskRunner(this, 11);
    /**
     * Defaults from GattProfileUuids; loadUuidsFromConfig overwrites these four in order and stops
     * at the first value that fails to parse.
     */
    public UUID otaServiceUuid = GattProfileUuids.OTA_SERVICE_UUID;
    public UUID dfuServiceUuid = GattProfileUuids.DFU_SERVICE_UUID;
    public UUID dfuDataUuid = GattProfileUuids.DFU_DATA_UUID;
    public UUID dfuControlPointUuid = GattProfileUuids.DFU_CONTROL_POINT_UUID;
    /**
     * -1 means no command is waiting; sendControlCommandWithResponse2 sets it for one round trip,
     * and onConnectionParametersNotification keeps a notification only while it is 7.
     */
    public byte pendingOpcode = -1;
    public boolean optionFlag = false;
    /**
     * Registered with the manager for each connect attempt in connectWithRetry, and fed a
     * synthetic connected event when the link already exists.
     */
    public final GattCallback connectionCallback = new GattCallback(this, 2);

    public OtaGattConnection(Context context, DfuConfig config, MessageHandler listener) {
        super(context, config, listener);
    }

    /**
     * Returns 0 only when both the OTA service and its enter-OTA-mode characteristic are cached; a
     * missing service gives 262, a missing control characteristic gives 263, and the MAC and
     * device-info characteristics are not checked.
     */
    public final int checkOtaCharacteristics() {
        BluetoothGattService service = this.otaService;
        if (service == null) {
            LogSink.error("OTA SERVICE not found:" + this.otaServiceUuid.toString());
            return 262;
        }
        BluetoothGattCharacteristic controlChar = this.otaControlCharacteristic;
        if (controlChar == null) {
            LogSink.error("not found OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC : "
                    + OtaProfileUuids.ENTER_OTA_MODE_CHARACTERISTIC_UUID.toString());
            return 263;
        }
        return 0;
    }

    @Override
    public final void initialize() {
        super.initialize();
        // Uses the process-wide manager instance, so connections and callbacks are shared with
        // other users of GattClientManager.
        this.gattManager = GattClientManager.instance;
        if (this.scanCallback == null) {
            this.scanCallback = new ScanResultCallback(this, 1);
        }
        // Scanner starts with null params; startLeScan supplies the real ScannerParams before each
        // scan.
        this.scanner = new LeScanListener(this.context, null, this.scanCallback);
        // UUIDs are loaded before initialized is set, so later discovery uses the configured
        // service and characteristic UUIDs.
        loadUuidsFromConfig();
        this.initialized = true;
    }

    public final boolean checkUpdateOffsetAlignment2() {
        boolean aligned;
        // Aligned when no offset was reported (-1) or the reported offset equals the image's local
        // offset b_3; for example 0x1000 against 0x1000 is aligned, 0x800 against 0x1000 is not.
        if (this.imageUpdateOffset == -1 || this.imageUpdateOffset == getImageInfo().b_3) {
            aligned = true;
        } else {
            aligned = false;
        }
        if (this.debugLog) {
            SharedHelpers.appendAndLog(getImageInfo().b_3,
                    new StringBuilder("checkUpdateOffsetAlignment(").append(aligned).append("), imageUpdateOffset=")
                            .append(this.imageUpdateOffset).append(", localOffset="));
        }
        return aligned;
    }

    @Override
    public void loadConfig() {
        // Read on every config load, so changing E.b takes effect at the next loadConfig.
        this.skipPacketSend = getConfig().E.b;
    }

    // Loads the service and characteristic UUIDs from the config, keeping the defaults on error.
    public final void loadUuidsFromConfig() {
        // Assignments are sequential, so a bad value stops the rest: if E.e fails to parse,
        // otaServiceUuid already holds the configured value while the three DFU UUIDs keep their
        // defaults; a null string also lands in the catch.
        try {
            this.otaServiceUuid = UUID.fromString(getConfig().E.d);
            this.dfuServiceUuid = UUID.fromString(getConfig().E.e);
            this.dfuDataUuid = UUID.fromString(getConfig().E.f);
            this.dfuControlPointUuid = UUID.fromString(getConfig().E.g);
        } catch (Exception e) {
            LogSink.error(e.toString());
        }
    }

    @Override
    public final void stopLeScan() {
        this.scanning = false;
        BaseScanner scannerLocal = this.scanner;
        if (scannerLocal != null) {
            // cancelScan here, whereas stopScanning calls stopScan on the same scanner.
            scannerLocal.cancelScan();
        }
    }

    @Override
    public final boolean startLeScan(ScannerParams scanParams) {
        if (this.debugLog) {
            LogSink.verbose("start le scan");
        }
        this.scanning = true;
        BaseScanner scannerLocal = this.scanner;
        if (scannerLocal == null) {
            if (this.scanCallback == null) {
                this.scanCallback = new ScanResultCallback(this, 1);
            }
            // First scan without initialize, or after the scanner was dropped: build one with
            // these params.
            this.scanner = new LeScanListener(this.context, scanParams, this.scanCallback);
        } else {
            // Reuse the existing scanner but replace its params so the new filters apply to this
            // scan.
            scannerLocal.scannerParams = scanParams;
        }
        // The result is whatever the scanner reports for starting; the scanning flag is already
        // true even when this fails.
        return this.scanner.startScan();
    }

    public final void correctImageUpdateOffset() {
        // Nothing changes when config j is set or the offset is already 0; otherwise a nonzero
        // offset such as 0x2000 is reset to 0 so the image is sent from the start.
        if (getConfig().j || this.imageUpdateOffset == 0) {
            return;
        }
        this.imageUpdateOffset = 0;
        LogSink.debugIf(String.format(Locale.US, "correctImageUpdateOffsetForBreakResume, imageUpdateOffset=0x%08X(%d)",
                Integer.valueOf(0), Integer.valueOf(this.imageUpdateOffset)), this.verboseLog);
    }

    // Enables notifications on the DFU control point and writes its CCCD if needed.
    public final void enableNotifications() throws OtaException {
        // Precondition: gatt and dfuControlPointCharacteristic must be set, since both are
        // dereferenced without null checks.
        BluetoothGatt gatt = this.gatt;
        BluetoothGattCharacteristic targetChar = this.dfuControlPointCharacteristic;
        int charProps = targetChar.getProperties();
        // 0x10 = PROPERTY_NOTIFY
        if ((charProps & 0x10) == 0) {
            // Without the notify property the method returns quietly instead of throwing, so the
            // caller carries on without notifications.
            LogSink.error("check properties failed: " + charProps);
            return;
        }

        if (this.verboseLog) {
            LogSink.verbose("setCharacteristicNotification() - uuid: " + targetChar.getUuid() + " enabled: true");
        } else {
            LogSink.verbose("setCharacteristicNotification() enabled: true");
        }

        // setCharacteristicNotification only enables delivery on the phone; the device starts
        // sending only after its CCCD is written below.
        if (gatt.setCharacteristicNotification(targetChar, true)) {
            // A missing CCCD descriptor is fatal with code 266, and errorState is set to match the
            // exception.
            BluetoothGattDescriptor descriptor = targetChar.getDescriptor(GattProfileUuids.CLIENT_CHARACTERISTIC_CONFIG_UUID);
            if (descriptor == null) {
                this.errorState = 266;
                throw new OtaException("no descriptor exist", 266, 0);
            }

            boolean isAlreadyEnabled = false;
            // Cached value counts as enabled when it is two bytes with first byte above 0 and
            // second byte 0, e.g. {0x01,0x00} or {0x02,0x00}; then no write is made.
            if (descriptor.getValue() != null && descriptor.getValue().length == 2 && descriptor.getValue()[0] > 0 && descriptor.getValue()[1] == 0) {
                isAlreadyEnabled = true;
            }

            PackageUtils.logBoolean("current cccd state: ", isAlreadyEnabled, this.verboseLog);
            if (isAlreadyEnabled) {
                LogSink.error("cccd already enabled");
                return;
            }

            // Reset before the write so an error reported by the descriptor callback can be told
            // apart from an earlier failure.
            this.errorState = 0;
            byte[] enableValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;

            // Set by the descriptor write callback.
            this.descriptorWritten = false;
            // A false return means the write was never queued, so there is no callback to wait for
            // and the method fails at once with 266.
            boolean writeResult = GattUtil.writeDescriptor(gatt, descriptor, enableValue);
            if (!writeResult) {
                this.errorState = 266;
                throw new OtaException("writeDescriptor failed", 266, 0);
            }

            synchronized (this.lock) {
                // The test runs under the lock, so a callback that already set descriptorWritten
                // is not missed; there is one timed wait, not a loop.
                if (this.errorState == 0 && !this.descriptorWritten) {
                    try {
                        if (this.debugLog) {
                            LogSink.verbose("wait writeDescriptor for 15000ms");
                        }
                        this.lock.wait(15000L);
                    } catch (InterruptedException e) {
                        LogSink.infoIf("wait writeDescriptor interrupted: " + e.toString(), this.verboseLog);
                    }
                }
            }
            // Still no callback and no reported error after the 15 s wait counts as a timeout and
            // is mapped to 266.
            if (this.errorState == 0 && !this.descriptorWritten) {
                LogSink.error("Enabling " + " notifications failed");
                this.errorState = 266;
            }
            // Either the timeout above or an error code set by the callback ends in the same
            // exception type with that code.
            if (this.errorState != 0) {
                throw new OtaException("Unable to set notifications state", this.errorState, 0);
            }
            if (this.verboseLog) {
                LogSink.verbose("enable" + " notifications success");
            }
            return;
        }
        this.errorState = 266;
        throw new OtaException("setCharacteristicNotification failed", 266, 0);
    }

    public final boolean negotiateMtuAndPhy() throws OtaException {
        // An abort before negotiation reports 4128 through failWithCode and returns false without
        // touching the link.
        if (this.aborted) {
            failWithCode(4128, true);
            return false;
        }
        // When device info flag l is set but isSupported() says no, the task fails with 4113
        // before any GATT traffic.
        if (getDeviceInfo().l && !isSupported()) {
            onError(4113);
            return false;
        }
        setOtaStep(521);
        LogSink.infoIf(String.format("mOtaWorkMode=0x%04X, ICType=%02X", Integer.valueOf(this.otaWorkMode), Integer.valueOf(getDeviceInfo().f_2)), this.verboseLog);
        if (this.debugLog) {
            LogSink.verbose(getImageInfo().toString());
        }
        // Notifications are enabled before the MTU request; any OtaException from it propagates
        // and skips the MTU and PHY steps.
        enableNotifications();

        BluetoothGatt gatt = this.gatt;
        this.errorState = 0;
        // Both are reset before requestMtu so a callback arriving during the wait is what sets
        // them.
        this.mtuChanged = false;
        if (this.verboseLog) {
            LogSink.debug("requestMtu: " + 256);
        }
        // Requests 256 bytes; a refused request or a missing callback is only logged, so the MTU
        // step never fails this method.
        if (gatt.requestMtu(256)) {
            // Wait for the MTU callback.
            try {
                synchronized (this.lock) {
                    if (!this.mtuChanged && this.errorState == 0) {
                        this.lock.wait(15000L);
                    }
                }
            } catch (InterruptedException e) {
                LogSink.warnIf("requestMtu: Sleeping interrupted, e = " + e, this.verboseLog);
            }

            // Timeout without a callback just leaves the current MTU in place.
            if (!this.mtuChanged && this.errorState == 0 && this.debugLog) {
                LogSink.debug("requestMtu No CallBack");
            }
        } else {
            LogSink.error("requestMtu failed");
        }
        // After an abort during the MTU wait the method still returns true and skips the PHY step.
        if (this.aborted) {
            LogSink.error("task already aborted, ignore");
            return true;
        }

        // PHY config: 0 skips the request, 2 asks for LE Coded with S2, 3 for LE Coded with S8,
        // and 1 or any other value for LE 2M with no coding preference.
        int phySettings = getConfig().E.c;
        if (phySettings == 0) {
            LogSink.debugIf("no need to set phy", this.debugLog);
        } else if (this.gatt != null) {
            LogSink.debugIf("setPreferredPhy:" + phySettings, this.verboseLog);
            if (phySettings != 1) {
                if (phySettings == 2) {
                    // Arguments are Android's PHY_LE_CODED_MASK for TX and RX and PHY_OPTION_S2.
                    this.gatt.setPreferredPhy(4, 4, 1);
                } else if (phySettings == 3) {
                    // Same coded PHY as case 2 but with PHY_OPTION_S8.
                    this.gatt.setPreferredPhy(4, 4, 2);
                } else {
                    // Values outside 1 to 3 fall back to PHY_LE_2M_MASK with
                    // PHY_OPTION_NO_PREFERRED, same as case 1.
                    this.gatt.setPreferredPhy(2, 2, 0);
                }
            } else {
                this.gatt.setPreferredPhy(2, 2, 0);
            }
        } else {
            // PHY request is skipped when the connection is gone, but the method still returns
            // true.
            LogSink.error("mBluetoothGatt == null");
        }
        return true;
    }

    public final void reportImageNumber() throws OtaException {
        int protocolType = this.protocolType;
        int imageNumber = getDeviceInfo().g;
        int imageTotalCount = getImageInfo().i;
        // Index is sent 1-based and, like the count, truncated to one byte; e.g. protocol 16,
        // bitmap 0x0103, e=0, i=2 gives the payload 0x13 0x03 0x01 0x01 0x02.
        int imageIndex = getImageInfo().e + 1;
        int imageBitmap = getImageInfo().d;
        int opCode;
        // Opcode by protocol type: 16 uses 19, 20 and 21 use 18, and any other type sends opcode
        // 0.
        if (protocolType == 16) {
            opCode = 19;
        } else if (protocolType == 21 || protocolType == 20) {
            opCode = 18;
        } else {
            opCode = 0;
        }

        if (this.verboseLog) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("ReportImageNumberCmd(0x%02X) {", Byte.valueOf((byte) opCode)));
            sb.append(String.format(Locale.US, "", Integer.valueOf(imageIndex), Integer.valueOf(imageBitmap), Integer.valueOf(imageTotalCount)));
            sb.append("\n}");
            LogSink.debug(sb.toString());
        }

        // Opcode, the image bitmap as two little-endian bytes, then the 1-based image index and the image count.
        writeCharacteristic(this.dfuControlPointCharacteristic, new byte[]{(byte) opCode, (byte) (imageBitmap & 255), (byte) ((imageBitmap >> 8) & 255), (byte) imageIndex, (byte) imageTotalCount}, false);
    }

    /**
     * Tries to connect up to maxAttempts times, but the do-while always makes at least one
     * attempt. Each failed attempt disconnects if needed, closes the gatt, sleeps 1600 ms and
     * tries again. Returns 0 on success, 4128 on abort, or the last failure code, e.g. three
     * attempts ending in 260, 260, 264 return 264.
     */
    public final int connectWithRetry(String deviceAddress, int maxAttempts) {
        int attemptCount = 0;
        int connectResult;
        do {
            // Abort is checked at the start of every attempt and returns 4128 without cleaning up
            // the previous attempt's gatt again.
            if (this.aborted) {
                return 4128;
            }
            GattCallback callback = this.connectionCallback;
            // Unknown device counts as a failed attempt with 264 and goes through the same cleanup
            // and delay.
            if (findRemoteDevice(deviceAddress) == null) {
                connectResult = 264;
            } else {
                setState(256);
                this.errorState = 0;
                // Cleared before connecting so the wait below only ends on this attempt's
                // callback.
                this.connectedCallbackCome = false;
                if (this.verboseLog) {
                    LogSink.verbose("Connecting to device:" + AddressUtils.maskAddress(deviceAddress) + ", isConnectedCallbackCome=" + this.connectedCallbackCome);
                }
                // Registered before the connect call so an immediate state change is delivered to
                // this task.
                this.gattManager.registerCallback(deviceAddress, callback);
                BaseGattManager manager = this.gattManager;
                connect:
                {
                    // Inline connect using the manager's internals; every path falls through to
                    // reading the gatt back from the manager below.
                    if (deviceAddress == null) {
                        LogSink.error("unspecified address.");
                    } else {
                        BluetoothAdapter adapter = manager.bluetoothAdapter;
                        BluetoothDevice device = null;
                        if (adapter != null && adapter.isEnabled()) {
                            try {
                                // getRemoteDevice throws on a malformed address; the exception is
                                // swallowed and device stays null, giving the "Device not found"
                                // path.
                                device = manager.bluetoothAdapter.getRemoteDevice(deviceAddress);
                            } catch (Exception e) {
                            }
                        } else {
                            LogSink.error("BT not enabled");
                        }
                        if (device != null) {
                            CopyOnWriteArrayList connectedAddresses = manager.connectedAddresses;
                            boolean known = connectedAddresses.contains(deviceAddress);
                            HashMap connectionStates = manager.connectionStates;
                            boolean managerVerbose = manager.verbose;
                            if (known) {
                                // A known address with a cached gatt is either reused when still
                                // connected or closed so a fresh connection can be made.
                                BluetoothGatt cachedGatt = manager.getBluetoothGatt(deviceAddress);
                                if (cachedGatt != null) {
                                    boolean connected = manager.isConnected(deviceAddress);
                                    boolean managerDebug = manager.debug;
                                    if (connected) {
                                        if (managerDebug) {
                                            LogSink.verbose(AddressUtils.maskAddress(deviceAddress).concat(" already connected"));
                                        }
                                        manager.addCallback(deviceAddress, callback);
                                        if (callback != null) {
                                            // Already connected: the callback is given status 0
                                            // and state 2 (Android's GATT_SUCCESS and
                                            // STATE_CONNECTED) directly, since no new connection
                                            // event would arrive.
                                            callback.onConnectionStateChange(cachedGatt, 0, 2);
                                        }
                                        break connect;
                                    }
                                    LogSink.infoIf("clean old connection cache.", managerVerbose);
                                    synchronized (manager) {
                                        // Stale cache entry is closed under the manager's lock
                                        // before creating a new connection.
                                        manager.closeConnection(deviceAddress, true);
                                    }
                                }
                            }
                            if (managerVerbose) {
                                LogSink.verbose("create connection to ".concat(AddressUtils.maskAddress(deviceAddress)));
                            }
                            manager.addCallback(deviceAddress, callback);
                            // Marks the address as connecting (1) before connectGatt so callbacks
                            // see a consistent state.
                            connectionStates.put(deviceAddress, 1);
                            GattManagerCallback gattCallback = new GattManagerCallback(manager);
                            // Direct connection (autoConnect false) over LE transport on the 1M
                            // PHY, with callbacks routed through the manager.
                            BluetoothGatt newGatt = device.connectGatt(manager.context, false, gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
                            if (newGatt == null) {
                                LogSink.warnIf("unable to connect gatt.", managerVerbose);
                                // A null gatt resets the state to 0 and clears the manager's
                                // entry; the wait below then times out unless errorState changes.
                                connectionStates.put(deviceAddress, 0);
                                synchronized (manager) {
                                    manager.closeConnection(deviceAddress, true);
                                }
                            } else {
                                // The new gatt is stored in the manager's map, which is where
                                // this.gatt is read from right after.
                                manager.gattMap.put(deviceAddress, newGatt);
                                if (!connectedAddresses.contains(deviceAddress)) {
                                    connectedAddresses.add(deviceAddress);
                                }
                            }
                        } else {
                            LogSink.error("Device not found.  Unable to connect.");
                        }
                    }
                }
                // May be null if connecting failed; that case is caught below as 264 or as a
                // timeout.
                BluetoothGatt connectedGatt = this.gatt = this.gattManager.getBluetoothGatt(deviceAddress);

                // Wait for the connection callback.
                synchronized (this.connectLock) {
                    if (this.debugLog) {
                        LogSink.verbose(String.format("isConnectedCallbackCome=%b, mErrorState=0x%04X", Boolean.valueOf(this.connectedCallbackCome), Integer.valueOf(this.errorState)));
                    }
                    // Waits only if the connect callback has not come yet and no error was
                    // reported; the timeout is config y in milliseconds.
                    if (!this.connectedCallbackCome && this.errorState == 0) {
                        if (this.verboseLog) {
                            LogSink.debug("wait for connect gatt for " + getConfig().y + "");
                        }
                        try {
                            this.connectLock.wait(getConfig().y);
                        } catch (InterruptedException e) {
                            LogSink.debug("connect interrupted : " + e.toString());
                            // An interrupted wait ends the attempt with 259.
                            this.errorState = 259;
                        }
                    }
                }
                if (this.errorState == 0) {
                    // No callback within the timeout gives 260; a callback without a gatt, or with
                    // connectionState other than 515, gives 264.
                    if (!this.connectedCallbackCome) {
                        LogSink.error("wait connect callback timeout");
                        this.errorState = 260;
                    } else if (connectedGatt == null || this.connectionState != 515) {
                        LogSink.error("connect with some error, mConnectionState=" + this.connectionState);
                        this.errorState = 264;
                    }
                }
                connectResult = this.errorState;
            }
            if (connectResult == 0) {
                return 0;
            }
            // 133 is GATT_ERROR, ignoring bit 0x800
            if ((connectResult & ~0x800) != 133) {
                // Codes equal to 133 once bit 0x800 is ignored skip the disconnect; e.g. 0x885 &
                // ~0x800 = 0x85 = 133, while 264 (0x108) is disconnected first.
                disconnectGatt(this.gatt);
            } else {
                LogSink.warnIf("connect fail with GATT_ERROR, do not need disconnect", this.verboseLog);
            }
            // Closing runs after every failed attempt, so the next attempt starts without a cached
            // gatt for this task.
            closeGatt(this.gatt);
            // Fixed 1600 ms pause between attempts, also after the last one before returning.
            ThreadUtil.sleep(1600L);
            attemptCount++;
            LogSink.infoIf("tryConnectTime=" + attemptCount, this.debugLog);
        } while (attemptCount < maxAttempts);
        // Last attempt's code, already non-zero at this point.
        return connectResult;
    }

    /**
     * Sets pendingOpcode before writing so a response arriving during the write is already routed,
     * then waits and resets it to -1 afterwards. Because the wait can throw, pendingOpcode keeps
     * its value when the response times out.
     */
    public final OtaNotification sendControlCommandWithResponse2(
            byte[] commandData, long timeoutMs, byte expectedOpCode) throws OtaException {
        LogSink.debugIf(String.format("<< sendControlCommandWithResponse(0x%02X)", Byte.valueOf(expectedOpCode)), this.debugLog);
        this.pendingOpcode = expectedOpCode;
        writeCharacteristic(this.dfuControlPointCharacteristic, commandData, false);
        // The write cleared lastNotification, so only a notification stored after that write can
        // be returned here.
        OtaNotification notification = waitForNotification(timeoutMs);
        this.pendingOpcode = -1;
        return notification;
    }

    /**
     * Sends opcode 7 with eight parameter bytes taken from config D, then waits for a response and
     * ignores any failure of that wait.
     */
    public final void updateConnectionParameters(byte expectedOpCode) throws OtaException {
        if (this.aborted) {
            throw new OtaException("user aborted", 4128, 0);
        }
        // Four little-endian 16-bit values from the configured connection parameters.
        byte[] params = new byte[8];
        // With no connection parameters configured the eight bytes stay zero but the command is
        // still sent.
        ConnectionParameters mConnParam = getConfig().D;
        if (mConnParam != null) {
            // Fields go in the order b, a, c, d, each as two little-endian bytes; e.g. b = 0x0006
            // becomes 0x06 0x00 in bytes 0 and 1.
            int v = mConnParam.b;
            params[0] = (byte) (v & 255);
            params[1] = (byte) ((v >> 8) & 255);
            int v2 = mConnParam.a;
            params[2] = (byte) (v2 & 255);
            params[3] = (byte) ((v2 >> 8) & 255);
            int v3 = mConnParam.c;
            params[4] = (byte) (v3 & 255);
            params[5] = (byte) ((v3 >> 8) & 255);
            int v4 = mConnParam.d;
            params[6] = (byte) (v4 & 255);
            params[7] = (byte) ((v4 >> 8) & 255);
        }
        BluetoothGattCharacteristic dfuControlPointCharacteristic = this.dfuControlPointCharacteristic;
        byte[] paramsWithOpcode = new byte[9];
        // Opcode 7 comes first, then the eight parameter bytes, giving a nine-byte command.
        paramsWithOpcode[0] = (byte) 7;
        System.arraycopy(params, 0, paramsWithOpcode, 1, 8);
        writeCharacteristic(dfuControlPointCharacteristic, paramsWithOpcode, false);

        String log = String.format("", Byte.valueOf((byte) 7)) +
                "\n\tparams=" + ByteHexUtils.toHexString(params) +
                "\n}";
        LogSink.infoIf(log, this.verboseLog);

        try {
            LogSink.debugIf("... waiting updateConnectionParameters response", this.debugLog);
            // Waits up to config Q milliseconds through waitForNotification.
            waitConnectionParamsResponse();
        } catch (DfuException e) {
            LogSink.error("ignore connection parameters update exception: ".concat(e.getMessage()));
            // OtaException is a DfuException, so a timeout here is logged and errorState is
            // cleared, letting the update continue.
            this.errorState = 0;
        }
    }

    public void setDfuReceiveFwImage(int destinationImageId, int appOffsetToProcess) throws OtaException {
        // Seven-byte command; e.g. offset 0x00001000 is sent as 0x00 0x10 0x00 0x00 after the two
        // image-id bytes.
        int imageNumber = getDeviceInfo().g;
        if (this.debugLog) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("SetDfuReceiveFwImageCmd (0x%02X) {", Byte.valueOf((byte) 2)));
            sb.append(String.format(Locale.US, "\n\timageId=0x%04X, offset=0x%08X(%d)", Integer.valueOf(destinationImageId), Integer.valueOf(appOffsetToProcess), Integer.valueOf(appOffsetToProcess)));
            sb.append("\n}");
            LogSink.verbose(sb.toString());
        }
        // Opcode 2, the image id as two little-endian bytes, then the offset as four.
        writeCharacteristic(this.dfuControlPointCharacteristic, new byte[]{(byte) 2, (byte) (destinationImageId & 255), (byte) ((destinationImageId >> 8) & 255),
                (byte) (appOffsetToProcess & 255), (byte) ((appOffsetToProcess >> 8) & 255), (byte) ((appOffsetToProcess >> 16) & 255), (byte) ((appOffsetToProcess >> 24) & 255)}, false);
    }

    @Override
    public final boolean release() {
        Handler handler = this.mainHandler;
        if (handler != null) {
            // Pending timeout posts are removed first so none can run against a released task.
            handler.removeCallbacks(this.timeoutRunnable);
        }
        super.release();
        return true;
    }

    /**
     * Closes through the manager when there is one, which also updates its maps; without a manager
     * the gatt is closed only when config flag 4 is set. State becomes 1280 even when gatt is
     * null.
     */
    public final void closeGatt(BluetoothGatt gatt) {
        if (gatt != null) {
            BluetoothDevice dev = gatt.getDevice();
            // Config flag 4 decides whether the client itself is closed or only the manager's
            // entry is cleaned up.
            boolean forceClose = getConfig().e(4);
            if (this.verboseLog) {
                LogSink.verbose("close gatt connection: " + AddressUtils.maskAddress(dev.getAddress()) + ", closeClient=" + forceClose);
            }
            BaseGattManager gattmgr = this.gattManager;
            if (gattmgr != null) {
                gattmgr.closeConnection(dev.getAddress(), forceClose);
            } else if (forceClose) {
                gatt.close();
            }
        }
        setState(1280);
    }

    public final void writeCharacteristicPacket(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] packetData, int packetSize) throws OtaException {
        // Write happens first; if it throws, no bytes are counted.
        writeCharacteristicWithRetry(gatt, characteristic, packetData, packetSize, false);

        if (!this.skipPacketSend) {
            byte[] actualPacketData = packetData;
            // Progress counts what was actually sent: a 244-byte buffer with packetSize 20 adds 20
            // bytes.
            if (actualPacketData.length > packetSize) {
                actualPacketData = new byte[packetSize];
                System.arraycopy(packetData, 0, actualPacketData, 0, packetSize);
            }
            getImageInfo().b(actualPacketData.length);
            notifyProgress();
        }
    }

    /**
     * Handles one scan result. The match rule depends on the OTA state: in state 519, the step
     * scanForTargetDevice passes to setOtaStep, the device must carry matching manufacturer data;
     * in state 515 its address must equal deviceAddress; any other state ignores the result. A
     * match records name and address, stops scanning and wakes the thread waiting on scanLock.
     */
    public void onScanResult(LeScanResult result) {
        BluetoothDevice device = result.device;
        SpecScanRecord specRecord = SpecScanRecord.parseFromBytes(result.scanRecord);
        boolean deviceMatched = false;
        if (this.otaState == 519) {
            if (specRecord == null) {
                LogSink.infoIf("ignore , specScanRecord is null", this.verboseLog);
                return;
            }

            if (this.debugLog) {
                LogSink.verbose(specRecord.toString());
            }
            // Manufacturer data is looked up under the company id from config C, the same id used
            // in the scan filter.
            int mfrId = getConfig().C;
            byte[] mfrData = specRecord.getManufacturerSpecificData(mfrId);
            if (mfrData == null) {
                LogSink.infoIf("no match manufacture data found", this.verboseLog);
                return;
            } else if (this.verboseLog) {
                LogSink.verbose("manufacturerSpecificData=" + ByteHexUtils.toHexString(mfrData));
            }
            // IC types above 3 compare the raw bytes with device info E; older types turn the
            // bytes into an address string and compare it with deviceAddress, mirroring how
            // scanForTargetDevice builds its filter.
            if (getDeviceInfo().f_2 > 3) {
                if (this.debugLog) {
                    LogSink.verbose("deviceMac= " + ByteHexUtils.toHexString(getDeviceInfo().E));
                }
                deviceMatched = Arrays.equals(mfrData, getDeviceInfo().E);
            } else {
                String mfrMac = AddressUtils.bytesToAddress(false, mfrData);
                if (this.debugLog) {
                    LogSink.verbose("manufacturerAddr= " + AddressUtils.maskAddress(mfrMac) + ", mDeviceAddress= " + AddressUtils.maskAddress(this.deviceAddress));
                }
                deviceMatched = mfrMac.equals(this.deviceAddress);
            }
        } else {
            if (this.otaState == 515) {
                // A null deviceAddress never matches here.
                if (this.deviceAddress != null && this.deviceAddress.equals(device.getAddress())) {
                    deviceMatched = true;
                }
            } else {
                StringBuilder sb = new StringBuilder("ignore process state: ");
                SharedHelpers.appendAndLog(this.otaState, sb);
                return;
            }
        }

        if (deviceMatched) {
            this.targetName = result.name;
            this.targetAddress = device.getAddress();
            if (this.verboseLog) {
                LogSink.debug("find target device: name=" + this.targetName + " addr=" + this.targetAddress);
            }
            // Scanning stops before the waiter is woken, so no further results overwrite
            // targetName or targetAddress.
            stopScanning();
            synchronized (this.scanLock) {
                // Set under scanLock, where scanForTargetDevice tests it, so a match just before
                // the wait is not lost.
                this.deviceFound = true;
                this.scanLock.notifyAll();
            }
        }
    }

    // Accepts the notification only while waiting for the connection parameters response (opcode 7).
    public final void onConnectionParametersNotification(OtaNotification notification) {
        synchronized (this.lock) {
            // Other notifications are dropped here, so only a pending opcode 7 command stores a
            // notification and wakes waitForNotification.
            if (this.pendingOpcode == 7) {
                this.lastNotification = notification;
                this.notificationReceived = true;
                this.lock.notifyAll();
            } else {
                LogSink.debugIf("ignore connection parameters notification", this.debugLog);
            }
        }
    }

    public final boolean writeCharacteristic(BluetoothGattCharacteristic targetChar, byte[] payloadPacket, boolean blockingResponse) throws OtaException {
        // A null payload is passed with size -1, which writeCharacteristicWithRetry rejects by
        // returning false.
        return writeCharacteristicWithRetry(this.gatt, targetChar, payloadPacket, payloadPacket != null ? payloadPacket.length : -1, blockingResponse);
    }

    public final boolean isBufferFull(BinImage binImage, int bytesSentBuffer, int bufferSize) {
        LogSink.debugIf(StringHelper.build("nextBinSize=", ", mBytesSentBuffer=", binImage.getNextBinSize(), bytesSentBuffer, ", bufferSize=").append(bufferSize).toString(), this.verboseLog);
        // True when the next chunk no longer fits; e.g. next size 1000, 3500 already buffered,
        // buffer 4096: 4500 > 4096 means full.
        return binImage.getNextBinSize() + bytesSentBuffer > bufferSize;
    }

    public final byte[] readCharacteristic(BluetoothGattCharacteristic characteristic) throws OtaException {
        BluetoothGatt gatt = this.gatt;
        // Abort throws 4128, but a missing gatt, a missing characteristic or no PROPERTY_READ
        // (0x02) returns null without an exception.
        if (this.aborted) {
            throw new OtaException("user aborted", 4128, 0);
        }
        if (gatt == null) {
            LogSink.error("gatt == null");
            return null;
        }
        if (characteristic == null) {
            LogSink.error("characteristic == null");
            return null;
        }
        if ((characteristic.getProperties() & 2) == 0) {
            LogSink.error("characteristic not support PROPERTY_READ");
            return null;
        }
        LogSink.debugIf("readCharacteristic:(handler=" + characteristic.getInstanceId() + ") " + characteristic.getUuid().toString(), this.verboseLog);
        this.errorState = 0;
        this.readValue = null;
        // Both are cleared before the read so the value returned is the one this read delivers.
        this.readCallbackReceived = false;
        // A read that cannot be started fails with 279 after the error check below.
        if (!gatt.readCharacteristic(characteristic)) {
            LogSink.infoIf("readCharacteristic failed", this.verboseLog);
            this.errorState = 279;
        } else {
            // Block waiting for read callback (up to 15 seconds)
            synchronized (this.readLock) {
                try {
                    // Waits only while connected (515); when not connected and no callback came,
                    // the check below reports 261 at once.
                    if (this.errorState == 0 && !this.readCallbackReceived && this.connectionState == 515) {
                        this.readLock.wait(15000L);
                    }
                } catch (InterruptedException e) {
                    LogSink.error("mCharacteristicReadCalledLock Sleeping interrupted,e:" + e);
                    this.errorState = 259;
                }
            }
            if (this.errorState == 0 && !this.readCallbackReceived) {
                LogSink.error("read value but no callback");
                // No callback within 15 s gives 261.
                this.errorState = 261;
            }
        }
        if (this.errorState != 0) {
            throw new OtaException("Error while send command", this.errorState, 0);
        }
        // The value stored by the read callback, which may be null if the callback stored none.
        return this.readValue;
    }

    public final OtaNotification waitForNotification(long maxTimeoutMs) throws OtaException {
        // notificationReceived starts true, so no wait still counts as received: a notification
        // already stored, or a lost connection, returns at once. In the second case the return is
        // null without an exception.
        this.errorState = 0;
        this.notificationReceived = true;
        try {
            synchronized (this.lock) {
                if (this.errorState == 0 && this.lastNotification == null && this.connectionState == 515) {
                    this.notificationReceived = false;
                    // Waits up to maxTimeoutMs under lock; onConnectionParametersNotification sets
                    // the flag under the same lock before notifying.
                    this.lock.wait(maxTimeoutMs);
                }
                if (this.errorState == 0 && !this.notificationReceived) {
                    LogSink.warnIf("wait notification timeout", this.debugLog);
                    // Woken or timed out without a notification gives 767.
                    this.errorState = 767;
                }
            }
        } catch (InterruptedException e) {
            LogSink.warnIf("readNotificationResponse interrupted, " + e.toString(), this.debugLog);
            // An interruption gives 259 and the same exception below.
            this.errorState = 259;
        }

        if (this.errorState != 0) {
            throw new OtaException("Unable to receive notification", this.errorState, 0);
        }
        return this.lastNotification;
    }

    public final void disconnectGatt(BluetoothGatt gatt) {
        // States 0 and 1280 mean there is nothing to disconnect, so the call is a no-op.
        if (this.connectionState == 0 || this.connectionState == 1280) {
            if (this.verboseLog) {
                LogSink.debug("already disconnect");
            }
            return;
        }
        if (gatt == null) {
            if (this.verboseLog) {
                LogSink.verbose("gatt == null");
            }
            // No gatt: only the state is reset to 0.
            setState(0);
            return;
        }
        // State 1024 is set before disconnect() so callbacks during teardown see it;
        // onDisconnected runs right after, without waiting for the disconnect callback.
        setState(1024);
        if (this.verboseLog) {
            LogSink.verbose("disconnect()");
        }
        gatt.disconnect();
        onDisconnected();
    }

    /**
     * Subclasses decide how a notification from the device is handled.
     */
    public abstract void handleNotification(OtaNotification notification);

    // Writes the value (truncated to size) and waits for the write callback, retrying while sending is set.
    public final boolean writeCharacteristicWithRetry(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int size, boolean forceWrite) throws OtaException {
        // forceWrite lets a write go out even after an abort; the same rule is applied again
        // before each retry.
        if (!forceWrite && this.aborted) {
            throw new OtaException("user aborted", 4128, 0);
        }

        BluetoothGattCharacteristic targetCharacteristic = characteristic;
        if (targetCharacteristic == null) {
            LogSink.error("characteristic == null");
            return false;
        }

        // Invalid input returns false without throwing and without touching lastNotification or
        // sending.
        if (value == null || size < 0) {
            LogSink.error("value == null || size < 0");
            return false;
        }

        // Cleared so a later waitForNotification only sees a notification produced after this
        // write.
        this.lastNotification = null;
        this.sending = true;
        boolean writeSucceeded = false;
        int sendAttempt = 0;
        // Repeats while sending stays true; nothing in this method clears it, so the loop ends
        // through an exception or through sending being cleared elsewhere.
        while (this.sending) {
            this.writeCallbackReceived = false;

            // Retries wait 1000 ms first and re-check the abort flag.
            if (sendAttempt > 0) {
                if (this.debugLog) {
                    LogSink.verbose("re-send command just wait a while");
                }
                ThreadUtil.sleep(1000L);
                if (!forceWrite && this.aborted) {
                    throw new OtaException("user aborted", 4128, 0);
                }
            }
            // Android write type 2 (WRITE_TYPE_DEFAULT, acknowledged) gets 30 s; other types get
            // 15 s.
            long writeTimeoutMs = targetCharacteristic.getWriteType() == 2 ? 30000L : 15000L;

            if (gatt == null) {
                LogSink.error("gatt == null");
                writeSucceeded = false;
            } else {
                byte[] valueToWrite;
                // Oversized buffers are cut to size; e.g. a 512-byte array with size 20 sends only
                // its first 20 bytes.
                if (value.length > size) {
                    valueToWrite = new byte[size];
                    System.arraycopy(value, 0, valueToWrite, 0, size);
                } else {
                    valueToWrite = value;
                }

                if (this.verboseLog) {
                    LogSink.verbose(String.format(Locale.US, "[TX] WRITE_TYPE_0x%02X, (%d)%s << (%d)%s", Integer.valueOf(targetCharacteristic.getWriteType()), Integer.valueOf(targetCharacteristic.getInstanceId()), targetCharacteristic.getUuid(), Integer.valueOf(valueToWrite.length), ByteHexUtils.toHexString(valueToWrite)));
                }
                writeSucceeded = GattUtil.writeCharacteristic(gatt, targetCharacteristic, valueToWrite);
            }

            // A refused write fails with 267 unless config E.h is set, in which case the method
            // still waits for a write callback.
            if (!writeSucceeded && !this.getConfig().E.h) {
                LogSink.error("writePacket failed");
                this.errorState = 267;
                writeSucceeded = false;
            } else {
                synchronized (this.writeLock) {
                    try {
                        // Waits only while connected (515); otherwise a missing callback is
                        // reported at once as 261.
                        if (!this.writeCallbackReceived && this.connectionState == 515) {
                            this.writeLock.wait(writeTimeoutMs);
                        }
                    } catch (InterruptedException e) {
                        LogSink.warnIf("mWriteLock Sleeping interrupted,e:" + e, this.verboseLog);
                        if (this.errorState == 0) {
                            // An interruption keeps an earlier error code and only sets 259 when
                            // none was recorded.
                            this.errorState = 259;
                        }
                    }
                }
                if (this.errorState == 0 && !this.writeCallbackReceived) {
                    LogSink.error("send command but no callback");
                    this.errorState = 261;
                }
            }
            // Caps the loop: the counter reaches 4 after four writes, so a fifth iteration that
            // reaches this check without error throws 268.
            if (this.errorState == 0 && sendAttempt > 3) {
                LogSink.error("send command reach max try time");
                this.errorState = 268;
            } else {
                sendAttempt++;
            }
            // Any error ends the loop with an exception, so a false result is only returned when
            // the loop exits with writeSucceeded false.
            if (this.errorState != 0) {
                throw new OtaException("Error while send command", this.errorState, 0);
            }
        }
        return writeSucceeded;
    }

    /**
     * Writes the given command to the enter-OTA-mode characteristic, waits a second and then
     * always closes the gatt, since the device is expected to switch modes. Returns false without
     * writing if the characteristic was not found.
     */
    public final boolean enterOtaMode(byte[] command) throws OtaException {
        if (this.aborted) {
            throw new OtaException("user aborted", 4128, 0);
        }
        if (this.otaControlCharacteristic == null) {
            return false;
        }
        setOtaStep(518);
        LogSink.infoIf("<< enable device to enter OTA mode", this.verboseLog);

        boolean started;
        try {
            started = writeCharacteristic(this.otaControlCharacteristic, command, false);
        } catch (DfuException e) {
            // The device may drop the link on entering OTA mode; only a failed write counts as failure.
            started = e.a() != 267;
            LogSink.debug("<< enter ota mode failed, ignore it: ".concat(e.getMessage()));
            // Cleared so the failure ignored here does not leak into later steps.
            this.errorState = 0;
        }
        ThreadUtil.sleep(1000L);

        // With config M set, a started switch is handled as a disconnection before the gatt is
        // closed.
        if (started && getConfig().M) {
            onDisconnected();
        }
        closeGatt(this.gatt);
        return started;
    }

    public final void setBufferSize(int mtuSize) {
        DfuBufferCheckConfig bufferCheckConfig = getConfig().I;
        // Subtracts the 3-byte ATT header from the MTU; e.g. MTU 256 passes 253 to
        // BufferSizes.calculate with the two buffer-check settings.
        this.bufferSize = BufferSizes.calculate(bufferCheckConfig.a, mtuSize - 3, bufferCheckConfig.b);
    }

    /**
     * Connects directly to the address with config x attempts and no scan fallback; a failure
     * throws OtaException through sneakyThrow although the method declares no checked exception.
     */
    public final void connectOtaDevice(String deviceAddress) {
        try {
            if (this.aborted) {
                throw new OtaException("user aborted", 4128, 0);
            }
            setOtaStep(520);

            int connectResult = connectWithRetry(deviceAddress, getConfig().x);
            if (connectResult == 0) {
                return;
            }
            if (connectResult == 4128) {
                // The abort code 4128 gets its own message; all other codes share the second one.
                throw new OtaException("aborted, connectRemoteDevice failed", connectResult, 0);
            }
            throw new OtaException("connectOtaRemoteDevice failed", connectResult, 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Waits 1 s, then disconnects, optionally refreshes the device's GATT cache, and closes;
     * nothing happens after the wait when gatt is null.
     */
    public final void terminateConnection(int error) {
        ThreadUtil.sleep(1000L);
        LogSink.infoIf(String.format("terminateConnection, error = 0x%04X", Integer.valueOf(error)), this.verboseLog);
        if (this.gatt != null) {
            disconnectGatt(this.gatt);
            BluetoothGatt currentGatt = this.gatt;
            // 10 = BOND_NONE
            boolean refreshCache = getConfig().e(2) || currentGatt.getDevice().getBondState() == BluetoothDevice.BOND_NONE;
            if (refreshCache) {
                // Runs before closeGatt, while the gatt object is still held by this task.
                GattUtil.refreshDeviceCache(currentGatt);
            }
            closeGatt(this.gatt);
        }
    }

    /**
     * Connects to the device; if that fails, scans for it by address and tries again.
     */
    public final void scanAndConnect(String address) {
        // First tries a direct connect; only a non-abort failure leads to a scan for the address
        // and one more round of connect attempts. Abort before or after the scan throws 4128.
        try {
            if (this.aborted) {
                throw new OtaException("user aborted", 4128, 0);
            }
            setOtaStep(516);

            int connectResult = connectWithRetry(address, getConfig().x);
            if (connectResult != 0) {
                if (connectResult == 4128) {
                    throw new OtaException("aborted, connectRemoteDevice failed", connectResult, 0);
                }

                // Scan is restricted to this one address by filter and by the f field; h is set to
                // 31000.
                ScannerParams scanParams = new ScannerParams(17);
                scanParams.h = 31000L;
                ArrayList scanFilters = new ArrayList<>();
                ScanFilterBuilder filterBuilder = new ScanFilterBuilder(1);
                if (address == null) {
                    filterBuilder.deviceAddress = address;
                } else {
                    filterBuilder.setDeviceAddress(0, address, null);
                }
                scanFilters.add(filterBuilder.build());
                scanParams.p = scanFilters;
                scanParams.f = address;
                // Whatever the scan finds, the second connect round runs unless the task was
                // aborted.
                scanWithParams(scanParams);
                if (this.aborted) {
                    throw new OtaException("user aborted", 4128, 0);
                }
                int connectResult2 = connectWithRetry(address, getConfig().x);
                if (connectResult2 != 0) {
                    if (connectResult2 == 4128) {
                        throw new OtaException("aborted, connectRemoteDevice failed", connectResult2, 0);
                    }
                    // A second failure keeps the code from the second round.
                    throw new OtaException("connectRemoteDevice failed", connectResult2, 0);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the OTA service is required; the three characteristics are looked up but may be left
     * null, and checkOtaCharacteristics reports a missing control characteristic later as 263.
     */
    public boolean discoverOtaCharacteristics(BluetoothGatt gatt) {
        this.otaService = gatt.getService(this.otaServiceUuid);
        if (this.otaService == null) {
            LogSink.error("OTA_SERVICE not found: " + this.otaServiceUuid.toString());
            return false;
        }

        this.otaControlCharacteristic = this.otaService.getCharacteristic(OtaServiceUuids.ENTER_OTA_MODE_CHARACTERISTIC_UUID);
        if (this.otaControlCharacteristic == null) {
            LogSink.infoIf("OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC not found: " + OtaServiceUuids.ENTER_OTA_MODE_CHARACTERISTIC_UUID, this.verboseLog);
        } else {
            // Android write type 1 is WRITE_TYPE_NO_RESPONSE, which sets how enterOtaMode's write
            // is sent and how long writeCharacteristicWithRetry waits for it.
            this.otaControlCharacteristic.setWriteType(1);
        }
        this.macAddrCharacteristic = this.otaService.getCharacteristic(OtaServiceUuids.MAC_ADDR_CHARACTERISTIC_UUID);
        if (this.macAddrCharacteristic == null) {
            LogSink.infoIf("OTA_MAC_ADDR_CHARACTERISTIC_UUID not found:" + OtaServiceUuids.MAC_ADDR_CHARACTERISTIC_UUID, this.verboseLog);
        }
        this.deviceInfoCharacteristic = this.otaService.getCharacteristic(OtaServiceUuids.DEVICE_INFO_CHARACTERISTIC_UUID);
        if (this.deviceInfoCharacteristic == null) {
            LogSink.infoIf("OTA_DEVICE_INFO_CHARACTERISTIC_UUID not found:" + OtaServiceUuids.DEVICE_INFO_CHARACTERISTIC_UUID, this.verboseLog);
        }
        return true;
    }

    /**
     * Only starts discovery; a true return means the request was accepted, and the services come
     * later through the GATT callback.
     */
    public final boolean discoverServices() {
        if (this.gatt == null) {
            LogSink.error("mBluetoothGatt == null");
            this.errorState = 258;
            // Missing gatt and a refused request both set 258 and call onServiceError; an abort
            // sets 4128 without it.
            onServiceError();
            return false;
        } else if (this.aborted) {
            LogSink.error("task already aborted, ignore");
            this.errorState = 4128;
            return false;
        } else {
            if (this.debugLog) {
                LogSink.debug("Attempting to start service discovery...");
            }
            boolean success = this.gatt.discoverServices();
            if (!success) {
                if (this.debugLog) {
                    LogSink.error("discoverServices failed");
                }
                this.errorState = 258;
                onServiceError();
            }
            return success;
        }
    }

    // Scans for the device advertising its address (or device MAC) as manufacturer data.
    public final void scanForTargetDevice() throws OtaException {
        // Builds a manufacturer-data filter so that only the device in OTA mode is reported. IC
        // types above 3 match device info E as is; older types use the six bytes parsed from
        // deviceAddress. It then scans and waits up to 31 s for onScanResult to find the target.
        ScannerParams scanParams = new ScannerParams(17);
        scanParams.h = 31000L;
        ArrayList scanFilters = new ArrayList<>();
        boolean useDeviceMac = getDeviceInfo().f_2 > 3;
        if (useDeviceMac) {
            int mfrCompanyId = getConfig().C;
            byte[] deviceMac = getDeviceInfo().E;
            // In this branch a negative company id is rejected only when device info E is present.
            if (deviceMac != null && mfrCompanyId < 0) {
                throw new IllegalArgumentException("invalid manufacture id");
            }
            scanFilters.add(new CompatScanFilter(null, null, null, null, null, null, null, null, null, mfrCompanyId, deviceMac, null, 0, null));
        } else {
            int manufacturerId = getConfig().C;
            String localDeviceAddress = this.deviceAddress;
            byte[] byteDeviceAddress = new byte[6];
            if (localDeviceAddress != null) {
                // "XX:XX:XX:XX:XX:XX" parsed in reverse byte order
                int high5 = Character.digit(localDeviceAddress.charAt(15), 16) * 16;
                byteDeviceAddress[5] = (byte) (Character.digit(localDeviceAddress.charAt(16), 16) + high5);
                int high4 = Character.digit(localDeviceAddress.charAt(12), 16) * 16;
                byteDeviceAddress[4] = (byte) (Character.digit(localDeviceAddress.charAt(13), 16) + high4);
                int high3 = Character.digit(localDeviceAddress.charAt(9), 16) * 16;
                byteDeviceAddress[3] = (byte) (Character.digit(localDeviceAddress.charAt(10), 16) + high3);
                int high2 = Character.digit(localDeviceAddress.charAt(6), 16) * 16;
                byteDeviceAddress[2] = (byte) (Character.digit(localDeviceAddress.charAt(7), 16) + high2);
                int high1 = Character.digit(localDeviceAddress.charAt(3), 16) * 16;
                byteDeviceAddress[1] = (byte) (Character.digit(localDeviceAddress.charAt(4), 16) + high1);
                int high0 = Character.digit(localDeviceAddress.charAt(0), 16) * 16;
                byteDeviceAddress[0] = (byte) (Character.digit(localDeviceAddress.charAt(1), 16) + high0);
            } else {
                byteDeviceAddress[0] = 0;
                byteDeviceAddress[1] = 0;
                byteDeviceAddress[2] = 0;
                byteDeviceAddress[3] = 0;
                byteDeviceAddress[4] = 0;
                byteDeviceAddress[5] = 0;
            }
            // Here a negative company id is always rejected, and the exception is an
            // IllegalArgumentException, not an OtaException.
            if (manufacturerId < 0) {
                throw new IllegalArgumentException("invalid manufacture id");
            }
            scanFilters.add(new CompatScanFilter(null, null, null, null, null, null, null, null, null, manufacturerId, byteDeviceAddress, null, 0, null));
        }
        scanParams.p = scanFilters;
        if (this.aborted) {
            throw new OtaException("user aborted", 4128, 0);
        }
        // Step 519 makes onScanResult match by manufacturer data instead of by address.
        setOtaStep(519);
        this.errorState = 0;
        // Cleared before the scan starts so only a match from this scan ends the wait.
        this.deviceFound = false;
        startLeScan(scanParams);
        try {
            synchronized (this.scanLock) {
                // Tested under scanLock, where onScanResult sets it, then one wait of up to 31 s.
                if (this.errorState == 0 && !this.deviceFound) {
                    this.scanLock.wait(31000L);
                }
            }
        } catch (InterruptedException e) {
            LogSink.error("scanLeDevice interrupted, e = " + e.toString());
            this.errorState = 259;
        }
        if (this.errorState == 0 && !this.deviceFound) {
            LogSink.error("didn't find the special device");
            // No match within the wait gives 265; the scan itself is not stopped here.
            this.errorState = 265;
        }
        if (this.errorState != 0) {
            throw new OtaException("Error while scan remote ota device", this.errorState, 0);
        }
    }

    public final OtaNotification waitConnectionParamsResponse() throws OtaException {
        // Timeout is config Q milliseconds; it returns whatever notification waitForNotification
        // yields, possibly null when the link dropped.
        return waitForNotification(getConfig().Q);
    }

    public final boolean stopScanning() {
        this.scanning = false;
        LeScanListener scannerLocal = this.scanner;
        if (scannerLocal != null) {
            // Returns the scanner's stop result, or true when no scanner exists.
            return scannerLocal.stopScan();
        }
        return true;
    }

    // Validates DFU characteristics and raises exceptions if missing 262/263:
    public final void checkDfuCharacteristics() throws OtaException {
        if (this.dfuService == null) {
            LogSink.warnIf("DFU_SERVICE not found:" + this.dfuServiceUuid.toString(), this.verboseLog);
            // Both a missing control point and a missing data characteristic use 263, so the code
            // alone does not tell them apart.
            throw new OtaException("load dfu service failed", 262, 0);
        }
        if (this.dfuControlPointCharacteristic == null) {
            LogSink.warnIf("not found DFU_CONTROL_POINT_UUID : " + this.dfuControlPointUuid.toString(), this.verboseLog);
            throw new OtaException("load dfu service failed", 263, 0);
        }
        if (this.dfuDataCharacteristic == null) {
            LogSink.warnIf("not found DFU_DATA_UUID :" + this.dfuDataUuid.toString(), this.verboseLog);
            throw new OtaException("load dfu service failed", 263, 0);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic cast lets checked exceptions like OtaException leave methods that do not declare
        // them; the declared return type is never reached, so callers write throw sneakyThrow(...)
        // to satisfy the compiler.
        throw (T) thrown;
    }
}
