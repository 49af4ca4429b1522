/*
 * Moves the shared TelephonyUtils instance to the first GPS point's latitude and longitude, so the
 * list must hold at least one point.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import com.dradanor.db.model.GpsModel
import app.device.TelephonyUtils

class GpsPaceUpdateCoroutine(private val gpsList: List<GpsModel>) {
    suspend fun run() {
        TelephonyUtils.getSharedInstance()
            .moveTo(gpsList.get(0).latitude, gpsList.get(0).longitude)
    }
}
