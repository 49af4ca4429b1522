/*
 * Hands the activity's sport model and GPS list, both required non-null, to loadSportData.
 */
package com.dradanor.orunningplus.function.details.sportDetails

suspend fun LoadSportDataCoroutine(
    activity: SportDetailsActivity
) {
    activity.loadSportData(
        activity.sportModel!!,
        activity.gpsList!!
    )
}
