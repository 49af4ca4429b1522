package app.command;

import android.bluetooth.BluetoothDevice;

import app.helpers.SharedHelpers;

import app.log.LogSink;

import app.ota.OtaConnection;

import app.profile.BaseProfile;

import app.scan.DeviceScanner;
import app.scan.ScannedDevice;

import app.text.LogFormat;

import app.util4.BaseCallback;

/**
 * Routes scanner callbacks to the owner. Kind 0 casts the owner to OtaGattConnection and any other
 * kind to OtaConnection, so a mismatched owner throws ClassCastException.
 */
public final class ScanResultCallback extends BaseCallback {

    public final int kind;

    public final BaseProfile owner;

    public ScanResultCallback(BaseProfile owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(int state) {
        switch (kind) {
            case 0:
                if (((OtaGattConnection) owner).logging) {
                    LogSink.verbose("state= " + state);
                }
                break;
            default:
                if (((OtaConnection) owner).logging) {
                    LogSink.verbose("state= " + state);
                }
                break;
        }
    }

    @Override
    public final void onScanResult(ScannedDevice device) {
        switch (kind) {
            case 0:
                if (!((OtaGattConnection) owner).scanning) {
                    if (((OtaGattConnection) owner).debug) LogSink.d("is already stop the scan, do nothing");
                } else {
                    OtaGattConnection connection = (OtaGattConnection) owner;
                    BluetoothDevice bluetoothDevice = device.device;
                    // Only a scan started to look for the target device is handled here
                    if (connection.processState == 515) {
                        String targetAddress = connection.targetAddress;
                        // Matching uses the exact address string, so a null target never matches
                        // and the scan goes on.
                        if (targetAddress != null && targetAddress.equals(bluetoothDevice.getAddress())) {
                            connection.deviceName = device.name;
                            connection.deviceAddress = bluetoothDevice.getAddress();
                            if (connection.debug) {
                                LogSink.d("find target device: name=" + connection.deviceName
                                        + " addr=" + LogFormat.formatAddress(connection.deviceAddress));
                            }
                            // Cleared before stopping, so results that still arrive are dropped by
                            // the scanning check above.
                            connection.scanning = false;
                            DeviceScanner scanner = connection.scanner;
                            if (scanner != null) {
                                scanner.stopScan();
                            }
                            // Wake up the thread waiting for the target device
                            synchronized (connection.scanLock) {
                                // Set while holding scanLock, so a waiter that checks targetFound
                                // before calling wait() cannot miss this notify.
                                connection.targetFound = true;
                                connection.scanLock.notifyAll();
                            }
                        }
                    } else {
                        StringBuilder builder = new StringBuilder("ignore process state: ");
                        SharedHelpers.append(connection.processState, builder);
                    }
                }
                break;
            default:
                // Results that arrive after the scan stopped are ignored; otherwise the owner
                // handles them.
                if (!((OtaConnection) owner).scanning) {
                    if (((OtaConnection) owner).debug) LogSink.d("is already stop the scan, do nothing");
                    return;
                } else {
                    ((OtaConnection) owner).onScanResult(device);
                }
                break;
        }
    }
}
