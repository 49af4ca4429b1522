/*
 * Routes Android LE scan results, each carrying the device, its RSSI (idx) and the raw scan record
 * (bs), to an owner stored as a plain Object, whose type is chosen by method. Case 1 keeps devices
 * whose record or name matches. When the name equals the configured device name, it stops scanning
 * and connects to the stored reconnect address or to the address incrementMacAddress derives from
 * it. Case 2 hands results to ScanNotifier, case 0 to BluetoothLeService.k, and other values to
 * the listener held by a LeScanManager.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import ota.DeviceInfo2;

import com.sxr.sdk.ble.keepfit.service.BluetoothLeService;

import concurrent.util.BaseTaskUtil;

import app.util3.ConfigUtil;
import app.util3.DataUtils;

import app.device.BleUtils;

import app.ble.command.BleCommandSender;

import ble.BleManager;

import advertising.AdvParser;

import listener.LeScanListener;

import lescan.LeScanHolder;
import lescan.LeScanManager;

import scanner.ScanNotifier;

import logging.LogSink;

import io.reactivex.internal.operators.completable.f;

import java.util.Locale;

public final class ScanCallbackDispatcher implements BluetoothAdapter.LeScanCallback {
    public final int method;
    /**
     * Cast in onLeScan to the type its method case expects; a wrong pairing fails with
     * ClassCastException on the first result.
     */
    public final Object scanDispatcher;

    public ScanCallbackDispatcher(Object object, int method) {
        this.method = method;
        this.scanDispatcher = object;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int idx, byte[] bs) {
        switch (this.method) {
            default: {
                // Any method value other than 0, 1 or 2 lands here; with no listener holder set,
                // the result is only logged.
                LeScanHolder leScanHolder = (LeScanManager)this.scanDispatcher;
                f listeners = leScanHolder.listenerHolder;
                if (listeners != null) {
                    ((LeScanListener)listeners.b_3).onLeScan(bluetoothDevice, idx, bs);
                    return;
                }
                LogSink.info("notifyLeScan, no listeners register", leScanHolder.tag);
                return;
            }
            case 2: {
                ScanNotifier.handleScanResult((ScanNotifier)this.scanDispatcher, bluetoothDevice, idx, bs, true);
                return;
            }
            case 1: {
                String address = bluetoothDevice.getAddress();
                BleManager manager = (BleManager)this.scanDispatcher;
                if (BleManager.hasAddress(manager, address)) return;
                String advertisement = BaseTaskUtil.toHexString(bs);
                // The record is matched as hex text, so "1078" and the others must appear in its
                // string form; the name check is lower-cased, so "DFU" or "Dfu" also match.
                if (advertisement.contains("1078") || advertisement.contains("1178") || advertisement.contains("1278")
                        || bluetoothDevice.getName() != null && bluetoothDevice.getName().toLowerCase(Locale.ROOT).contains("dfu")) {
                    DataUtils.log("onLeScan " + bluetoothDevice.getAddress() + " name " + bluetoothDevice.getName() + " " + Thread.currentThread().getName() + " " + idx);
                    // Each matching device is added here, even when deviceSession is null.
                    manager.scannedDevices.add(bluetoothDevice);
                    if (manager.deviceSession != null) {
                        String name = bluetoothDevice.getName();
                        // An empty Bluetooth name falls back to the name parsed from the record,
                        // then to the text "NULL", so name is never empty after this point.
                        if (TextUtils.isEmpty(name)) {
                            name = AdvParser.parse(bs).name;
                        }
                        String deviceAddress = bluetoothDevice.getAddress();
                        if (TextUtils.isEmpty(name)) {
                            name = "NULL";
                        }
                        DeviceInfo2 deviceInfo = manager.deviceSession.deviceInfo;
                        if (name != null && name.equals(ConfigUtil.getDeviceName())) {
                            String reconnectMac = deviceInfo.reconnectMac;
                            DataUtils.log("-jlOtaFirmware- reconnectMac >>>>>> " + reconnectMac + "--" + deviceAddress);
                            // reconnectMac is compared with equals, so it must be non-null and use
                            // the same letter case as getAddress.
                            if (reconnectMac.equals(deviceAddress)) {
                                DataUtils.log("YCBTClient stopScanBle");
                                BleCommandSender.getInstance().stopScanning();
                                BleManager.getInstance().connect(reconnectMac, name, false);
                            } else if (BleUtils.incrementMacAddress(reconnectMac).equals(deviceAddress)) {
                                DataUtils.log("YCBTClient stopScanBle");
                                BleCommandSender.getInstance().stopScanning();
                                BleManager.getInstance().connect(deviceAddress, name, false);
                            }
                        }
                    }
                }
                return;
            }
            case 0:
        }
        // Reached only for method 0, since every other case returns.
        BluetoothLeService.k((BluetoothLeService)this.scanDispatcher, bluetoothDevice, idx, bs);
    }
}
