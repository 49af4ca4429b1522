/*
 * Loads the sport records for one address on the day of a given date, optionally narrowed to one
 * sport type. It then sums their time, distance and calories and counts the distinct days. The
 * formatted totals and the list go to the presenter's view. The companion queries run on the IO
 * dispatcher, and load is an extension on CoroutineScope so that the UI update is launched in the
 * caller's scope.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.mvp

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.realm.kotlin.query.Sort
import java.util.Date

class LoadSportSummary(
    private val type: Int,
    private val presenter: SportRecordPresenter,
    private val address: String,
    private val date: Date
) {

    suspend fun CoroutineScope.load() {
        // Type 0 keeps every sport type, and any other value is filtered through
        // querySportsOfType. Both branches pass year = false, so only the day containing date is
        // read.
        val list = when (type) {
            0 -> querySports(address, date, false)
            else -> querySportsOfType(address, date, false, type)
        }

        AppLogger.logDebug("查询运动  ${list.size} ")
        var sportTime = 0L
        var distance = 0f
        var sportCalories = 0f
        val sportDays = HashSet<Int>()
        list.forEach {
            AppLogger.logDebug("查询运动 sport = $it ")
            // The time total is a Long and is later shown as sportTime / 60 with integer division,
            // so a total of 125 shows as "2".
            sportTime += it.sportTime
            distance += it.distance
            sportCalories += it.calories

            // time is multiplied by 1000 before building the Date, and the set keeps one entry per
            // day index. Three records falling on two days give a sportDay of 2.
            sportDays.add(DateUtils.dayIndex(Date(it.time * 1000)))
        }
        val sportDay = sportDays.size
        val distanceStr = "${OSportApplication.context.getString(R.string.sport_total)} ${
            DateUtils.formatDistance(distance)
        } ${DateUtils.distanceUnit()}"
        // The view is updated on the main dispatcher. Because this is launched rather than
        // awaited, load returns before the view shows anything. If view is null, nothing is shown.
        launch(Dispatchers.Main) {
            presenter.view?.showLimitInfo(
                "${sportTime / 60}",
                distanceStr,
                list.size.toString(),
                sportDay.toString(),
                CommonUtils.formatNumber(
                    sportCalories,
                    "0.00"
                )
            )

            presenter.view?.showRecords(list)
        }
    }

    companion object {
        // Records of the device (or without a device) in the year or day of the given date, newest first.
        internal suspend fun querySports(address: String, date: Date, year: Boolean): List<SportModel> =
            withContext(Dispatchers.IO) {
                // year chooses between a whole-year range and a single-day range. Both ranges are
                // inclusive at each end and sorted newest first.
                if (year) {
                    RealmDatabase.db.query(
                            SportModel::class,
                            "(mac == \$0 OR mac == \$1) AND time >= \$2 AND time <= \$3",
                            address, "", DateRangeUtils.beginOfYear(date), DateRangeUtils.endOfYear(date)
                        ).sort("time", Sort.DESCENDING)
                    .find().toList()
                } else {
                    // find() is a single read, not a live subscription.
                    RealmDatabase.db.query(
                            SportModel::class,
                            "(mac == \$0 OR mac == \$1) AND time >= \$2 AND time <= \$3",
                            address, "", DateRangeUtils.beginOfDay(date), DateRangeUtils.endOfDay(date)
                        ).sort("time", Sort.DESCENDING)
                    .find().toList()
                }
            }

        // Same as querySports, limited to one sport type (CommonUtils.sportTypeMatches).
        internal suspend fun querySportsOfType(address: String, date: Date, year: Boolean, type: Int): List<SportModel> =
            querySports(address, date, year).filter {
                // The type filter runs in memory on the full query result, not inside the Realm
                // query.
                CommonUtils.sportTypeMatches(it.sportType, type)
            }
    }

}
