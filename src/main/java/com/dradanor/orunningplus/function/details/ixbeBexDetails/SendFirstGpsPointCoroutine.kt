/*
 * Sets the shared location to the first GPS point; an empty list throws IndexOutOfBoundsException.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import app.device.TelephonyUtils
import app.map.track.AppSettings
import com.dradanor.db.model.GpsModel

suspend fun sendFirstGpsPointCoroutine(gpsList: List<GpsModel>) {
    val map = AppSettings.instance
    TelephonyUtils.getSharedInstance().setLocation(gpsList[0].lat,gpsList[0].lon)
}
