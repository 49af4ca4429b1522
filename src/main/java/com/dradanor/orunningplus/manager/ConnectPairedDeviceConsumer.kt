/*
 * Handles each BLE scan result while looking for one known device. When a result's MAC address
 * equals address, it marks the shared searched flag and parses the result with
 * BleDeviceManager.parseDevice. It then asks the manager to connect, unless the parsed type is
 * "DEVICE_UNKNOWN", in which case it posts a "scan_device_mismatch" event instead. Finally it
 * disposes the manager's scanDisposable. The i value picks between two near-identical paths: they
 * differ in whether a device name is required and in which results get logged.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.polidea.rxandroidble3.scan.ScanResult
import app.core.BleHelper
import event.EventMessage
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * The searched ref is shared with whoever creates this consumer, so setting its element is how a
 * match is reported back; this class only ever sets it to true.
 */
class ConnectPairedDeviceConsumer(
    private val address: String,
    private val searched: Ref.BooleanRef,
    private val scanner: BleDeviceManager,
    private val i: Int
) : Consumer<Any> {
    /**
     * Both paths first cast the input to ScanResult, so any other type throws ClassCastException
     * before anything else runs.
     */
    override fun accept(scanResult: Any) {
        val scanner = scanner
        val searchedRef = searched
        val address = address
        when (i) {
            // Path 0 logs every result. Besides a non-empty, exactly equal MAC, it also needs a
            // non-null device name, so a matching advertisement with no name is ignored and
            // nothing is connected or disposed.
            0 -> {
                (scanResult as ScanResult).let { rxBleScanResult ->
                    GeoLogUtils.logDebug("connectPairedDevice: onNext 设备 ${rxBleScanResult.bleDevice.name} " + " address ${rxBleScanResult.bleDevice.macAddress} ")
                    if (rxBleScanResult.bleDevice.macAddress?.isNotEmpty() == true) {
                        if (address == rxBleScanResult.bleDevice.macAddress) {
                            if (rxBleScanResult.bleDevice.name != null) {
                                searchedRef.element = true
                                GeoLogUtils.logDebug("connectPairedDevice: searched = true")
                                val bluetoothDeviceInfo =
                                    scanner.parseDevice(rxBleScanResult)

                                GeoLogUtils.logDebug("connectPairedDevice: bluetoothDeviceInfo " + bluetoothDeviceInfo + " ")

                                if (bluetoothDeviceInfo.deviceType != "DEVICE_UNKNOWN") {
                                    scanner.connectBle(bluetoothDeviceInfo, false)
                                } else {
                                    EventBus.getDefault()
                                        .post(EventMessage().apply { type = "scan_device_mismatch" })
                                }

                                // For DEVICE_YC, BleHelper.init runs with the app context after
                                // connectBle has already been called; runCatching drops any
                                // exception from it, so the dispose below still runs.
                                if (bluetoothDeviceInfo.deviceType == "DEVICE_YC") {
                                    runCatching {
                                        BleHelper.init(AppContextHolder.getAppContext())
                                    }
                                }

                                scanner.scanDisposable?.dispose()
                            }
                        }
                    }

                }
            }
            else -> {
                // The other path skips the name check and logs only results whose MAC is non-null
                // and non-empty.
                scanResult as ScanResult
                if (scanResult.bleDevice.macAddress?.isNotEmpty() == true) {
                    GeoLogUtils.logDebug("connectPairedDevice: onNext 设备 ${scanResult.bleDevice.name} " + " address ${scanResult.bleDevice.macAddress} ")
                    if (address == scanResult.bleDevice.macAddress) {
                        searchedRef.element = true
                        GeoLogUtils.logDebug("connectPairedDevice: searched = true")
                        val bluetoothDeviceInfo = scanner.parseDevice(scanResult)

                        GeoLogUtils.logDebug("connectPairedDevice: bluetoothDeviceInfo $bluetoothDeviceInfo ")

                        if (bluetoothDeviceInfo.deviceType != "DEVICE_UNKNOWN") {
                            scanner.connectBle(bluetoothDeviceInfo, false)
                        } else {
                            EventBus.getDefault()
                                .post(EventMessage().apply { type = "scan_device_mismatch" })
                        }

                        if (bluetoothDeviceInfo.deviceType == "DEVICE_YC") {
                            runCatching {
                                BleHelper.init(AppContextHolder.getAppContext())
                            }
                        }
                        scanner.scanDisposable?.dispose()
                    }
                }
            }
        }
    }
}
