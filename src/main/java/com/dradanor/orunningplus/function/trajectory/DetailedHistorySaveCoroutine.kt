/*
 * Saves the current screen's planningBean as a track via ShareUtils.saveTrackBin. It needs
 * planningBean, its latLngDataBean and its name to be non-null, or it throws.
 */
package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.utils.ShareUtils

fun AutomaticPlanningDetailedHistoryPointActivityHms.saveDetailedHistory() {
    planningBean!!.startLatLng
    planningBean!!.endLatLng
    // Passes the label points, their names, the coordinate data, the name, the type and the
    // distance, in that order.
    ShareUtils.saveTrackBin(
        planningBean!!.labelPoint,
        planningBean!!.labelPointName,
        planningBean!!.latLngDataBean!!,
        planningBean!!.name!!,
        planningBean!!.type,
        planningBean!!.distance,
    )
}
