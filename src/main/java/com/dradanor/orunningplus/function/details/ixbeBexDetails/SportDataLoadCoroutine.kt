/*
 * Loads the triathlon sport data through the activity's static loader, then runs
 * SportDetailsShowCoroutine on the main dispatcher, but only when the GPS list is non-empty.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SportDataLoadCoroutine(private val activity: SportLimitTriathlonDetailsActivity) {
    suspend fun run() {

        SportLimitTriathlonDetailsActivity.loadSportData(
            activity, activity.triathlonInfo !!.sport, activity.triathlonInfo !!, activity.gpsList !!
        )
        if (activity.gpsList !!.isNotEmpty()) {
            // The switch to Main is needed because the show step changes view visibility.
            withContext(Dispatchers.Main) { SportDetailsShowCoroutine(activity).run() }
        }
    }
}
