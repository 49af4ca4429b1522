/*
 * Passes the non-null sport model and GPS list to the activity's updateSportData.
 */
package com.dradanor.orunningplus.function.details.sportDetails

suspend fun UpdateSportDataCoroutine(
    activity : SportDetailsActivity
) {
    activity.updateSportData(
        activity.sportModel!!,
        activity.gpsList!!
    )
}
