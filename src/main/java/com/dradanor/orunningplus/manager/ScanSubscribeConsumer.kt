/*
 * Starts a BLE scan when the subscription it is attached to begins, and hands the scan's
 * Disposable to bleDeviceManager.scanDisposable so the manager can stop it later.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.polidea.rxandroidble3.scan.ScanFilter
import com.polidea.rxandroidble3.scan.ScanSettings
import org.reactivestreams.Subscription
import rxschedulers.IoScheduler

/** connectPairedDevice 内 doOnSubscribe 回调: 记录日志后开始扫描 BLE 设备, 扫描订阅保存到 scanDisposable */
class ScanSubscribeConsumer(
    val bleDeviceManager: BleDeviceManager,
    val macAddress: String,
    val scanResultRef: kotlin.jvm.internal.Ref.BooleanRef
) : io.reactivex.rxjava3.functions.Consumer<Subscription> {
    override fun accept(sub: Subscription) {
        GeoLogUtils.logDebug("connectPairedDevice: doOnSubscribe scanTimerDisposable thread : ${Thread.currentThread().name}")
        // An empty filter with low-latency, all-matches settings lets every reported advertisement
        // reach the consumer below, which receives macAddress and the shared scanResultRef.
        val scanFilter = ScanFilter.Builder().build()
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
        // Throws NullPointerException if rxBleClient has not been set.
        val androidBleScan = OSportApplication.rxBleClient!!
        val scanResultObservable = androidBleScan.scanBleDevices(scanSettings, scanFilter)
        // doFinally runs ScanLifecycleAction on completion, error or dispose.
        bleDeviceManager.scanDisposable = scanResultObservable
            .observeOn(IoScheduler.observeScheduler)
            .subscribeOn(IoScheduler.subscribeScheduler)
            .doOnSubscribe(ScanCallbacks.onSubscribe)
            .doFinally(ScanLifecycleAction(bleDeviceManager, 6))
            .subscribe(
                ConnectPairedDeviceConsumer(macAddress, scanResultRef, bleDeviceManager, 1),
                ScanCallbacks.onError,
                DeviceEventRunnable(4)
            )
    }
}
