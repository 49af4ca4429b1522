/*
 * Starts a Bluetooth LE scan when a subscription arrives, acting as the doOnSubscribe step of the
 * paired-device connect flow. The scan uses low latency and an empty filter so every advertisement
 * is reported. Each result goes to ConnectPairedDeviceConsumer with the target address and the
 * shared timer flag.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.polidea.rxandroidble3.scan.ScanFilter
import com.polidea.rxandroidble3.scan.ScanSettings
import com.dradanor.orunningplus.utils.AppLogger

/** 订阅时开始扫描蓝牙设备.  */
class PairedDeviceScanConsumer(
    val owner: BleDeviceManager,
    val address: String,
    val timerRef: kotlin.jvm.internal.Ref.BooleanRef,
) : io.reactivex.rxjava3.functions.Consumer<org.reactivestreams.Subscription> {
    override fun accept(sub: org.reactivestreams.Subscription) {
        AppLogger.logDebug("connectPairedDevice: doOnSubscribe scanTimerDisposable thread : " + Thread.currentThread().name)
        // 设置scanSettings以实时报告已发现的蓝牙设备.
        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()

        // 建立一个空的scanFilter来获取所有的结果.
        val scanFilter = ScanFilter.Builder().build()

        // The disposable is kept on the owner so the scan can be stopped from elsewhere, and
        // ScanLifecycleAction runs when the scan ends, fails or is disposed. rxBleClient must be
        // set beforehand or this throws.
        owner.scanDisposable = OSportApplication.rxBleClient!!.scanBleDevices(
            scanSettings,
            scanFilter,
        ).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(ScanCallbacks.onSubscribe)
            .doFinally(ScanLifecycleAction(
                owner,
                5
            ))
            .subscribe(
                ConnectPairedDeviceConsumer(
                    address,
                    timerRef,
                    owner,
                    0,
                ),
                ScanCallbacks.onError,
                DeviceEventRunnable(4))
    }
}
