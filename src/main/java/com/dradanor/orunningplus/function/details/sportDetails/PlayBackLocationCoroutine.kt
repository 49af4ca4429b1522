/*
 * Centres the map camera on the first GPS point and sets map state 1; it throws if the GPS list is
 * null or empty.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import app.map.track.AppSettings

 fun PlayBackLocationCoroutine(
    activity: SportPlayBackActivity
) {
    AppSettings.instance.moveCamera(
        activity.gpsList!![0].lat,
        activity.gpsList!![0].lon
    )
    AppSettings.instance.setMapState(1)
}
