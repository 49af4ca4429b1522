/*
 * Runs when a scan stream is subscribed and starts a device scan on the given BleDeviceManager.
 * The ScanFilter sets no criteria, so no device is filtered out.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.polidea.rxandroidble3.scan.ScanFilter
import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

class ScanStartAction(private val ringManager: BleDeviceManager) : Consumer<Subscription> {
    override fun accept(t: Subscription) {
        GeoLogUtils.logDebug("scanAllDevice: doOnSubscribe  scanDevice")
        val build = ScanFilter.Builder().build()
        ringManager.scanDevice(build)
    }
}
