/*
 * Feeds the non-null sport model and GPS list to setPaceLine.
 */
package com.dradanor.orunningplus.function.details.sportDetails

suspend fun PlayBackDataCoroutine(
    activity: SportPlayBackActivity
) {
    activity.setPaceLine(
        activity.sportModel!!,
        activity.gpsList!!
    )
}
