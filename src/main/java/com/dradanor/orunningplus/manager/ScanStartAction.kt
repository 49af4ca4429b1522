package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.polidea.rxandroidble3.scan.ScanFilter
import io.reactivex.rxjava3.functions.Consumer
import r30.d

class ScanStartAction(private val ringManager: BleDeviceManager) : Consumer<d> {
    /**
     * On subscription, starts a scan with an empty filter, which matches any device.
     */
    override fun accept(t: d) {
        GeoLogUtils.logDebug("scanAllDevice: doOnSubscribe  scanDevice")
        val build = ScanFilter.Builder().build()
        ringManager.scanDevice(build)
    }
}
