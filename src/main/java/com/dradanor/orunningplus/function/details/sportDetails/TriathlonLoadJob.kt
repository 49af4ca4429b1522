/*
 * Runs calculateSportSegments on triathlonInfo and gpsList, then, when any points exist, applies
 * the speed00 colour and line style 0 and shows the map.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.view.View
import app.device.TelephonyUtils
import com.dradanor.orunningplus.ColorRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SportTriathlonDetailsActivity.triathlonLoadJob() {
    // triathlonInfo and gpsList must be set before this runs, or it throws.
    calculateSportSegments(
        sport = triathlonInfo!!.sport,
        info = triathlonInfo!!,
        gpsPoints = gpsList!!
    )

    // An empty gpsList leaves the map's visibility unchanged.
    if (gpsList!!.isNotEmpty()) {
        // The map view's visibility is changed on Main, since this may be called from a background
        // dispatcher.
        withContext(Dispatchers.Main) {
            TelephonyUtils.sharedInstance.setColor(getColor(ColorRes.speed00))
            TelephonyUtils.sharedInstance.lineStyle = 0
            mBind.mvMapView.visibility = View.VISIBLE
        }
    }
}
