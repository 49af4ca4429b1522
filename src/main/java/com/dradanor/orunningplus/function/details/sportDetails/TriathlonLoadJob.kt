package com.dradanor.orunningplus.function.details.sportDetails

import android.view.View
import app.device.TelephonyUtils
import com.dradanor.orunningplus.ColorRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SportTriathlonDetailsActivity.triathlonLoadJob() {
    // triathlonInfo and pointList must be set before this runs, or it throws.
    loadTriathlonData(
        sport = triathlonInfo!!.sport,
        info = triathlonInfo!!,
        pointLists = pointList!!
    )

    // An empty point list leaves the track container's visibility and line style untouched.
    if (pointList!!.isNotEmpty()) {
        // View and line changes are switched to the main thread.
        withContext(Dispatchers.Main) {
            TelephonyUtils.sharedInstance.setColor(getColor(ColorRes.speed00))
            TelephonyUtils.sharedInstance.lineStyle = 0
            mBind.trackContainer.visibility = View.VISIBLE
        }
    }
}
