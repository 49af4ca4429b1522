/*
 * Saves a nullable GpsAutomaticPlanningBean through ShareUtils.saveTrackBin. The receiver, its
 * latLngDataBean and its name must all be non-null, or it throws.
 */
package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.utils.ShareUtils

fun GpsAutomaticPlanningBean?.saveGpsBean() {
    this!!.startLatLng
    this!!.endLatLng
    ShareUtils.saveTrackBin(
        this!!.labelPoint,
        this!!.labelPointName,
        this!!.latLngDataBean!!,
        this!!.name!!,
        this!!.type,
        this!!.distance,
    )
}
