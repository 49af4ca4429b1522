/*
 * Passes the first point of gpsList to updateLocation; an empty list throws
 * IndexOutOfBoundsException before that call.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.db.model.GpsModel
import app.device.TelephonyUtils

suspend fun uploadFirstGpsCoroutine(gpsList: List<GpsModel>) {
    TelephonyUtils.getSharedInstance()
        .updateLocation(
            gpsList[0].lat,
            gpsList[0].lon
        )
}
