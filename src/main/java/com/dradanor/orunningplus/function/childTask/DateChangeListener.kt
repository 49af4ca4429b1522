/*
 * Reacts to a date picked in the date view by storing it on the fragment and copying its calendar
 * fields into the task adapter.
 */
package com.dradanor.orunningplus.function.childTask

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

internal class DateChangeListener(private val fragment: TaskFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        GeoLogUtils.logDebug("时间回调：$date")

        with(fragment) {
            topDate = date
            // Date.getYear counts from 1900, and getMonth starts at 0, so January becomes 1.
            taskAdapter.year = date.getYear() + 1900
            taskAdapter.month = date.getMonth() + 1
            // getDate is the day of the month, not the day of the week.
            taskAdapter.day = date.getDate()

            // Runs after the adapter fields are set, so the reload sees the new day.
            loadTasksForDate(date)
        }
    }
}
