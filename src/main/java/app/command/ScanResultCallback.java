/*
 * Bridges scanner events to an OtaGattConnection: state changes are only logged when debugLog is
 * set, and scan results either resolve a wait for one device address or are forwarded to the
 * connection. On a match the callback stores the found name and address, clears scanning, stops
 * the scanner and sets deviceFound under scanLock before notifyAll, so a thread waiting on
 * scanLock wakes. Every path casts owner to OtaGattConnection.
 */
package app.command;

import android.bluetooth.BluetoothDevice;

import address.AddressUtils;

import app.helpers.SharedHelpers;

import logging.LogSink;

import ota.OtaGattConnection;

import app.profile.BaseProfile;

import scan.LeScanListener;
import scan.LeScanResult;

import app.util4.BaseCallback;

/**
 * Routes scanner callbacks to the owner, an OtaGattConnection for every kind: kind 0 matches the
 * result itself, any other kind hands it to the owner's onScanResult.
 */
public final class ScanResultCallback extends BaseCallback {

    /**
     * Selects the onScanResult path: 0 matches the target address, any other value forwards;
     * onStateChanged logs the same way for both.
     */
    public final int kind;

    /**
     * Cast to OtaGattConnection on every callback, so any other BaseProfile subtype throws
     * ClassCastException.
     */
    public final BaseProfile owner;

    public ScanResultCallback(BaseProfile owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(int state) {
        switch (kind) {
            case 0:
                if (((OtaGattConnection) owner).debugLog) {
                    LogSink.verbose("state= " + state);
                }
                break;
            default:
                if (((OtaGattConnection) owner).debugLog) {
                    LogSink.verbose("state= " + state);
                }
                break;
        }
    }

    @Override
    public final void onScanResult(LeScanResult device) {
        switch (kind) {
            case 0:
                // Results delivered once the connection's scanning flag is false are dropped,
                // logged only when verboseLog is set.
                if (!((OtaGattConnection) owner).scanning) {
                    if (((OtaGattConnection) owner).verboseLog) LogSink.d("is already stop the scan, do nothing");
                } else {
                    OtaGattConnection connection = (OtaGattConnection) owner;
                    BluetoothDevice bluetoothDevice = device.device;
                    // Only a scan started to look for the target device is handled here
                    if (connection.otaState == 515) {
                        // Matching is exact string equality on the address; a null deviceAddress
                        // matches nothing, and a non-matching result leaves the scan running.
                        String targetAddress = connection.deviceAddress;
                        if (targetAddress != null && targetAddress.equals(bluetoothDevice.getAddress())) {
                            connection.targetName = device.name;
                            connection.targetAddress = bluetoothDevice.getAddress();
                            if (connection.verboseLog) {
                                LogSink.d("find target device: name=" + connection.targetName
                                        + " addr=" + AddressUtils.maskAddress(connection.targetAddress));
                            }
                            // Cleared before stopScan, so any later result reaching this callback
                            // takes the drop branch above.
                            connection.scanning = false;
                            LeScanListener scanner = connection.scanner;
                            // With no scanner, clearing the flag is what ends handling of further
                            // results.
                            if (scanner != null) {
                                scanner.stopScan();
                            }
                            // Wake up the thread waiting for the target device
                            synchronized (connection.scanLock) {
                                // Set while holding scanLock, so a waiter that checks deviceFound
                                // before calling wait() cannot miss this notify.
                                connection.deviceFound = true;
                                connection.scanLock.notifyAll();
                            }
                        }
                    } else {
                        // Any other otaState is only logged through SharedHelpers.appendAndLog,
                        // and the scan keeps running.
                        StringBuilder builder = new StringBuilder("ignore process state: ");
                        SharedHelpers.appendAndLog(connection.otaState, builder);
                    }
                }
                break;
            default:
                // Same scanning guard as kind 0; passing results go to the connection's own
                // onScanResult, which decides what to do with them.
                if (!((OtaGattConnection) owner).scanning) {
                    if (((OtaGattConnection) owner).verboseLog) LogSink.d("is already stop the scan, do nothing");
                    return;
                } else {
                    ((OtaGattConnection) owner).onScanResult(device);
                }
                break;
        }
    }
}
