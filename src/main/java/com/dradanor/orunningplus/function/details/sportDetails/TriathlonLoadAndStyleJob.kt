/*
 * Runs calculateSportSegments on triathlonInfo and gpsList, then, only if points exist, sets the
 * speed00 colour and line style 0 and shows the map.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.view.View
import app.device.TelephonyUtils
import com.dradanor.orunningplus.ColorRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SportTriathlonDetailsActivity.triathlonLoadAndStyleJob() {
    // Throws unless triathlonInfo and gpsList are both set beforehand.
    calculateSportSegments(
        sport = triathlonInfo!!.sport,
        info = triathlonInfo!!,
        gpsPoints = gpsList!!
    )

    // With no points, the map keeps whatever visibility it already had.
    if (gpsList!!.isNotEmpty()) {
        // Switches to Main for the view change, since the caller may run on a background
        // dispatcher.
        withContext(Dispatchers.Main) {
            TelephonyUtils.sharedInstance.setColor(getColor(ColorRes.speed00))
            TelephonyUtils.sharedInstance.lineStyle = 0
            mBind.mvMapView.visibility = View.VISIBLE
        }
    }
}
