/*
 * Passes the activity's triathlon info and GPS list to loadSportData, then sets the track color
 * and shows the track layout only when the list holds points.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.view.View
import com.dradanor.orunningplus.ColorRes
import app.device.TelephonyUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadTriathlonDataCoroutine(activity: SportLimitTriathlonDetailsActivity) {
    // triathlonInfo and gpsList must be set beforehand; a null in either throws
    // NullPointerException here.
    SportLimitTriathlonDetailsActivity.loadSportData(
        activity,
        activity.triathlonInfo!!.sport,
        activity.triathlonInfo!!,
        activity.gpsList!!
    )
    if (activity.gpsList!!.isNotEmpty()) {
        // Track and view changes run on the main thread, whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            TelephonyUtils.getSharedInstance()
                .setTrackColor(activity.getColor(ColorRes.speed00))
            TelephonyUtils.getSharedInstance().setTrackColorIndex(0)
            activity.mBind.trackLayout.visibility = View.VISIBLE
        }
    }
}
