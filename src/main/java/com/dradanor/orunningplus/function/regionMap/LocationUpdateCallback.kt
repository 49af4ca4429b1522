/*
 * Receives fused location results and writes each reported location to the debug log; the mode
 * value chosen at construction picks a branch, and both branches log identically.
 */
package com.dradanor.orunningplus.function.regionMap

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.dradanor.orunningplus.utils.AppLogger

class LocationUpdateCallback(private val mode: Int) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        when (mode) {
            0 -> result.locations.forEach { AppLogger.logDebug("it   $it  ") }
            else -> result.locations.forEach { AppLogger.logDebug("it   $it  ") }
        }
    }
}
