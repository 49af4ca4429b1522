/*
 * Sets map state 0 and shows the track layout; the playback layout appears only above 50 GPS
 * points.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.view.View
import app.map.track.AppSettings

fun ShowListCoroutine(
    activity: SportDetailsActivity
) {
    AppSettings.instance.setMapState(0)
    activity.mBind.layoutTrack.visibility = View.VISIBLE
    // For example, 50 points keep playback hidden and 51 show it.
    if (activity.gpsList!!.size > 50) {
        activity.mBind.layoutPlayBack.visibility = View.VISIBLE
    }

}
