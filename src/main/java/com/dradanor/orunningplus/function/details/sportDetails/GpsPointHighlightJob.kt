/*
 * Passes a point's index, latitude and longitude, plus this activity, to addMarkerWithLat on the
 * shared TelephonyUtils instance.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import app.device.TelephonyUtils
import com.dradanor.db.model.GpsModel

fun SportDetailsActivity.gpsPointHighlightJob(index: Int, point: GpsModel) {
    TelephonyUtils.sharedInstance.addMarkerWithLat(index, point.lat , point.lon, this)
}
