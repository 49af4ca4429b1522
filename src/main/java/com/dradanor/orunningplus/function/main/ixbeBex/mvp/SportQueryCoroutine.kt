/*
 * Reads sport records for one address and date, totals them and hands the totals to the presenter.
 * run loads the records on the IO dispatcher and sums duration, distance and calories in one pass.
 * It also counts the distinct days the records fall on. It then pushes the result through
 * SportSummaryPush on the main dispatcher, launched in the scope the caller passes in.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.mvp

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class SportQueryCoroutine(
    private val type: Int,
    private val presenter: SportRecordPresenter,
    private val address: String,
    private val date: Date
) {
    @Suppress("EXPERIMENTAL_API_USAGE")
    suspend fun run(scope: CoroutineScope) {
        val sports: List<SportModel>
        // Type 0 reads every sport type, any other type only that type, both over the year of the
        // given date. The read runs on IO, off the caller's thread.
        sports = withContext(Dispatchers.IO) {
            if (type == 0) {
                LoadSportSummary.querySports(address, date, true)
            } else {
                LoadSportSummary.querySportsOfType(address, date, true, type)
            }
        }
        logSportQueryStart(sports)

        var totalDuration = 0
        var totalDistance = 0f
        var totalCalories = 0f
        // distinct days that have at least one sport record
        val downSHashSet: HashSet<Int> = hashSetOf()
        for (sport in sports) {
            AppLogger.logDebug("查询运动 sport = $sport ")
            totalDuration += sport.duration.toInt()
            totalDistance += sport.distance
            totalCalories += sport.calories
            downSHashSet.add(
                DateUtils.dayOf(
                    Date(sport.startTime * 1000L)
                )
            )
        }

        val downloadSize = downSHashSet.size

        val string = OSportApplication.getAppContext().getString(R.string.sport_total)


        val summary =
            "$string ${DateUtils.formatDistance(totalDistance)} ${DateUtils.formatDuration()}"
        // The push is launched as a child of the given scope. If the caller cancels that scope
        // before the main thread runs the push, the presenter is not updated; reset does this by
        // cancelling sportsJob.
        scope.launch(Dispatchers.Main) {
            SportSummaryPush(
                presenter,
                totalDuration,
                summary,
                sports,
                downloadSize,
                totalCalories
            ).push()
        }
    }

    private fun logSportQueryStart(sports: List<SportModel>) {
        val size = sports.size
        AppLogger.logDebug("查询运动  " + size + " ")
    }
}
