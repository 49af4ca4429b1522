/*
 * Stores the first location fix in the application's lastLocation and then unregisters itself from
 * the system LocationManager, so it serves a single update. Provider enable and disable events are
 * only logged.
 */
package com.dradanor.orunningplus.function.main

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationListenerCompat
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.logDebug

class MainLocationListener : LocationListenerCompat {
    override fun onLocationChanged(location: Location) {
        OSportApplication.lastLocation = location
        logDebug("MainActivity 当前定位：$location")
        val locationManager = OSportApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without this removal, every later fix would keep overwriting lastLocation and logging.
        locationManager.removeUpdates(this)
    }

    override fun onProviderDisabled(provider: String) {
        logDebug("override onProviderDisabled！")
    }

    override fun onProviderEnabled(provider: String) {
        logDebug("override onProviderEnabled!")
    }
}
