/*
 * Passes the index held in indexPostion, the point's lat and lon, and this activity to
 * updateMarker on the shared TelephonyUtils instance.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.db.model.GpsModel
import app.device.TelephonyUtils
import kotlin.jvm.internal.Ref

suspend fun SportTriathlonDetailsActivity.gpsMarkerCoroutine(
    indexPostion: Ref.IntRef,
    gps: GpsModel
) {
    TelephonyUtils.getSharedInstance()
        .updateMarker(
            indexPostion.element,
            gps.lat,
            gps.lon,
            this
        )
}
