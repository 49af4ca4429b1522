/*
 * Hands only the first point's coordinates to addPoint, and throws on an empty list.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import app.device.TelephonyUtils
import com.dradanor.db.model.GpsModel

fun gpsTrackRenderJob(gpsList: MutableList<GpsModel>) {
    TelephonyUtils.sharedInstance.addPoint(gpsList[0].lat , gpsList[0].lon)
}
