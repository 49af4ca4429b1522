package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** The callbacks the device scans subscribe with: they log the start of a scan and its failure. */
object ScanCallbacks {
    @JvmField
    val onSubscribe = Consumer<Disposable> { GeoLogUtils.logDebug("BLE scan started") }

    @JvmField
    val onError = Consumer<Throwable> { GeoLogUtils.logDebug("BLE scan failed: $it") }
}
