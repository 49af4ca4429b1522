package com.dradanor.orunningplus.function.weeklyNewspaper

import app.today.TodayHomePresenter
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import java.util.Date

/**
 * The week's readings for the weekly newspaper, one bar per day starting at the first day of the
 * week that "time_format_week" sets (0 Saturday, 1 Sunday, otherwise Monday). Bars sit at x 1..7, where the
 * presenter's axis labels them with the weekday names.
 */
class WeeklyNewspaperModel : WeeklyNewspaperContract.Model {

    /** The seven days of the week that holds today. */
    fun weekDays(firstDayPref: Int): List<Date> {
        val calendar = Calendar.getInstance()
        val first = when (firstDayPref) {
            0 -> Calendar.SATURDAY
            1 -> Calendar.SUNDAY
            else -> Calendar.MONDAY
        }
        while (calendar.get(Calendar.DAY_OF_WEEK) != first) calendar.add(Calendar.DAY_OF_MONTH, -1)
        return (0 until 7).map {
            val day = calendar.time
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day
        }
    }

    /** Steps per day. */
    fun steps(days: List<Date>): List<BarEntry> =
        days.mapIndexed { i, day -> BarEntry(i + 1f, TodayHomePresenter.getStepModel(day).step.toFloat()) }

    /** Calories per day. */
    fun calories(days: List<Date>): List<BarEntry> =
        days.mapIndexed { i, day -> BarEntry(i + 1f, TodayHomePresenter.getStepModel(day).calorie.toFloat()) }

    /** Hours of main sleep per night, found by the morning of each day. */
    fun sleepHours(days: List<Date>): List<BarEntry> =
        days.mapIndexed { i, day ->
            val sleep = HealthRecordQuery.getMainSleepByDate(DateUtils.getMorningDate(day))
            val minutes = if (sleep == null) 0 else sleep.deepSleep + sleep.lightSleep
            BarEntry(i + 1f, minutes / 60f)
        }
}
