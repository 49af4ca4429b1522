package com.dradanor.orunningplus.function.details.limit

import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Calendar
import java.util.Date

/**
 * The date picker of the limit column chart page: the picked day, week or month (the page's
 * timeModel) becomes the shown one, its body temperature (type 3), blood glucose (type 10),
 * stress (7), emotion (16) or fatigue (17) columns are loaded and drawn; the last three on a
 * 0 to 100 scale (axis 100, a line every 25), as the app's other pages of these readings draw them.
 */
class LimitColumnarListener(private val fragment: LimitColumnarFragment) : DateSelectTodayView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.todayDate = date
        when (fragment.dataType) {
            3 -> fragment.loadTempData(fragment.timeModel, date)
            10 -> fragment.loadBloodGlucoseData(fragment.timeModel, date)
            7, 16, 17 -> {
                loadReadings(date)
                fragment.mBind.e.setCharViewValue(100, 100, 25)
            }
        }
        fragment.updateChartColors()
        if (fragment.dataType in listOf(7, 16, 17)) fragment.mBind.e.setList(fragment.heartRateEntries, fragment.timeModel)
        else fragment.mBind.e.setFloatList(fragment.tempEntries, fragment.timeModel)
    }

    /**
     * The stress, emotion or fatigue readings of the current watch in the picked period, built as
     * the temperature loader builds its columns (one per hour of the day, day of the week or day
     * of the month, with its lowest and highest reading) and the period's lowest, highest and
     * average reading.
     */
    private fun loadReadings(date: Date) {
        val start = when (fragment.timeModel) {
            1 -> when (SharedPrefsUtils.getInt("time_format_week", 1)) {
                0 -> DateUtils.getWeekStartFromSunday(date)
                1 -> DateUtils.getWeekStartFromMonday(date)
                else -> DateUtils.getWeekStartFromSaturday(date)
            }
            2 -> DateUtils.getFirstDayOfMonth(date)
            else -> DateUtils.startOfDay(date)
        }
        val next = when (fragment.timeModel) {
            1 -> DateUtils.addDays(start, 7)
            2 -> DateUtils.getNextMonth(start)
            else -> DateUtils.addDays(start, 1)
        }
        val end = Date(next.time - 1000)
        val mac = ComponentUtilsAliases.h()
        val readings = when (fragment.dataType) {
            7 -> HealthRecordQuery.getPressureInRange(mac, start, end).map { it.time to it.value }
            16 -> HealthRecordQuery.getEmoBreathHistory(mac, start, end).map { it.time to it.emotion }
            else -> HealthRecordQuery.getFatigueHistoryBetween(mac, start, end).map { it.time to it.fatigue }
        }.filter { it.second > 0 }
        val calendar = Calendar.getInstance()
        fragment.heartRateEntries.clear()
        for (column in if (fragment.timeModel == 1) 0..6 else if (fragment.timeModel == 2) 1..31 else 0..23) {
            val values = readings.filter { (time, _) ->
                calendar.timeInMillis = time * 1000
                when (fragment.timeModel) {
                    1 -> DateUtils.startOfDay(calendar.time) == DateUtils.addDays(start, column)
                    2 -> calendar.get(Calendar.DAY_OF_MONTH) == column
                    else -> calendar.get(Calendar.HOUR_OF_DAY) == column
                }
            }.map { it.second }
            fragment.heartRateEntries.add(HeartRateEntry(column, values.minOrNull() ?: 0, values.maxOrNull() ?: 0, ArrayList()))
        }
        val values = readings.map { it.second }
        fragment.minValue = values.minOrNull()?.toString() ?: "-"
        fragment.maxValue = values.maxOrNull()?.toString() ?: "-"
        fragment.averageValue = if (values.isEmpty()) "-" else (values.sum() / values.size).toString()
    }
}
