/*
 * Loads one month of sport records for a device, totals them, and hands the totals to the UI. The
 * query runs on the IO dispatcher and the sums are built on the calling coroutine. The display
 * step is then launched on the main dispatcher in the caller's scope, so invoke returns before the
 * screen changes.
 */
package com.dradanor.orunningplus.function.main.sport.mvp

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class SportLoadSuspend(
    private val type: Int,
    private val presenter: SportTypePresenter,
    private val address: String,
    private val date: Date
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val sports = withContext(kotlinx.coroutines.Dispatchers.IO) {
            // A type of 0 takes every record of the month; any other value goes through
            // SportQueryWithType's type filter.
            if (type == 0) {
                SportQuery(address, date).invoke()
            } else {
                SportQueryWithType(address, date, type).invoke()
            }
        } as List<SportModel>
        AppLogger.logDebug("查询运动  " + sports.size + " ")
        val sportTime = Ref.LongRef()
        val sportDay = Ref.IntRef()
        val dayHashSet: HashSet<Int?> = HashSet()
        val sportCalories = Ref.FloatRef()
        var distance = 0f
        for (s in sports) {
            AppLogger.logDebug("查询运动 sport = $s ")
            sportTime.element += s.duration
            distance += s.distance
            sportCalories.element += s.calories
            // time is multiplied by 1000 because Date expects milliseconds; days are counted as
            // distinct getDay values, so three records on two days give 2.
            val day: Int = DateUtils.getDay(Date(s.time * 1000L))
            dayHashSet.add(day)
        }
        sportDay.element = dayHashSet.size
        val distanceStr = StringBuilder(OSportApplication.context.getString(R.string.sport_total)).append(" ")
            .append(DateUtils.formatDistance(distance)).append(" ").append(DateUtils.getDistanceUnit()).toString()
        scope.launch(Dispatchers.Main) {
            SportUiUpdate(presenter, sportTime, distanceStr, sports, sportDay, sportCalories).invoke()
        }
    }
}
