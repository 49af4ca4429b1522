/*
 * Passes the index's current value, the fix's latitude and longitude, and the activity to the
 * shared AppSettings instance from TelephonyUtils.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import app.device.TelephonyUtils
import app.map.track.AppSettings
import com.dradanor.db.model.GpsModel
import kotlin.jvm.internal.Ref

internal fun gpsRefreshCoroutine(
    indexPosition: Ref.IntRef,
    gps: GpsModel,
    activity: SportLimitTriathlonDetailsActivity
) {
    val converter: AppSettings = TelephonyUtils.getSharedInstance()
    converter.wgsDistToAMapDist(indexPosition.element, gps.lat,
        gps.lon, activity)
}
