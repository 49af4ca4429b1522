/*
 * Asks the shared AppSettings instance to set up the map in the rl_map view, passing the
 * activity's fragment manager; it runs synchronously on the caller's thread.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.orunningplus.ViewIds
import app.map.track.AppSettings

fun MapLoadCoroutine(
    activity: SportDetailsActivity
) {
    AppSettings.instance.initMap(
        activity.supportFragmentManager,
        ViewIds.rl_map,
        activity
    )
}
