/*
 * Sends one GPS point and its index to the shared line data.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import app.device.TelephonyUtils
import app.map.track.AppSettings
import com.dradanor.db.model.GpsModel
import kotlin.jvm.internal.Ref

/**
 * The index arrives in an IntRef, so callers can share and advance one counter.
 */
suspend fun sendGpsPointCoroutine(
    indexPostion: Ref.IntRef,
    gps: GpsModel,
    activity: SportLimitDetailsActivity
) {
    val map = AppSettings.instance
    TelephonyUtils.getSharedInstance().setLineData(
        indexPostion.element,
        gps.lat,
        gps.lon,
        activity
    )
}
