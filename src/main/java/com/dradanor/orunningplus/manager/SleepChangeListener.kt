/*
 * Receives sleep reports from the CRP watch SDK, saves each sleep segment and a daily summary
 * through HealthRecordQuery, and walks back through the history days. Today's report is dated the
 * start of today. A history report is dated one, two or three days back. Segments get times of day
 * on that date, and only the last segment's start is worked out backward from its end. A YESTERDAY
 * history result queries the day before, and that result queries three days ago, so one request
 * fetches three nights. The history and today methods use the same segment logic, so a change to
 * one must be made in both.
 */
package com.dradanor.orunningplus.manager

import app.debug.logIntPair
import com.crrepa.ble.conn.bean.CRPHistoryNapSleep
import com.crrepa.ble.conn.bean.CRPSleepInfo
import com.crrepa.ble.conn.listener.CRPSleepChangeListener
import com.crrepa.ble.conn.type.CRPHistoryDay
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.tag
import java.util.Calendar
import java.util.Date

/**
 * The manager is used only for its bleConnection, to ask for the next history day.
 */
class SleepChangeListener (private val manager: CrpWatchManager) : CRPSleepChangeListener {

    /**
     * Nap history is only logged and never stored.
     */
    override fun onHistoryNapSleepChange(day: CRPHistoryDay?, list: MutableList<CRPHistoryNapSleep>?) {
        tag.logDebug("onHistoryNapSleepChange" + day)
    }

    override  fun onHistorySleepChange(clickDay: CRPHistoryDay?, sleepInfo: CRPSleepInfo?) {

        tag.logDebug("onPastSleepChange  " + clickDay + "  " + sleepInfo)

        val format = DateFormats.dateFormat
        Calendar.getInstance().apply {
            time = Date()
            add(Calendar.DATE, -2)
        }.time

        // Any day other than the two named here, null included, maps to three days ago.
        var selectedDay  =  when(clickDay){
            CRPHistoryDay.YESTERDAY -> DateUtils.addDays(Date(), -1)
            CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY -> DateUtils.addDays(Date(), -2)
            else-> DateUtils.addDays(Date(), -3)
        }

        sleepInfo?.details?.forEach {
            // Types 0, 1 and 2 keep their value, and any other type is stored as 1.
            val sleepStyle = when (it.type) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 1
            }
            val dateFormat = DateFormats.dateFormat
            var startDate: Date? = null
            var endDate: Date? = null
            // Every segment is stamped with this same date; one starting after the wake-up minute
            // began before midnight and is moved back one day.
            val dateForSleep = DateUtils.formatDate("yyyy-MM-dd", selectedDay)
            // indexOf returns the first equal element, so an equal segment earlier in the list
            // would stop the last one from being treated as last.
            val index = sleepInfo.details.indexOf(it)
            // For the last segment, start is end minus totalTime. For example, an end of 07:30
            // with totalTime 90 gives 06:00. Calendar rolls back past midnight by itself.
            if (index == sleepInfo.details.size - 1) {
                endDate = DateUtils.parseDate(
                    dateForSleep + " " + DateUtils.formatTimeOfDay(it.endTime),
                    "yyyy-MM-dd HH:mm"
                )
                // If the text cannot be parsed, the segment is skipped without saving.
                if (endDate != null) {
                    val calendar = Calendar.getInstance().apply {
                        time = endDate
                        add(Calendar.MINUTE, -it.totalTime)
                    }
                    startDate = calendar.time
                    HealthRecordQuery.saveSleepData(
                        startDate,
                        sleepStyle,
                        it.totalTime
                    )
                }
            }else {
                startDate = DateUtils.parseDate(
                    dateForSleep + " " + DateUtils.formatTimeOfDay(it.startTime),
                    "yyyy-MM-dd HH:mm"
                )
                if (startDate != null) {
                    // With minute values, a start of 1380 (23:00) is after a wake-up of 450
                    // (07:30), so the start date moves to the previous day.
                    if (it.startTime > sleepInfo.details.last().endTime) {
                        startDate = DateUtils.getPreviousDay(startDate)
                    }
                    HealthRecordQuery.saveSleepData(
                        startDate,
                        sleepStyle,
                        it.totalTime
                    )
                }
            }
        }
        // The daily record is skipped when sleepInfo is null. The first argument sums REM and
        // light, so 60 and 200 give 260.
        if (sleepInfo != null) {
            HealthRecordQuery.saveDailyRecord(sleepInfo.remTime + sleepInfo.lightTime,
                sleepInfo.restfulTime,
                selectedDay,
                sleepInfo.soberTime)

            tag.logDebug("mSleepChangeListener: totalTime " + sleepInfo.totalTime)
            tag.logDebug("mSleepChangeListener: lightTime " + sleepInfo.lightTime)
            tag.logDebug("mSleepChangeListener: restfulTime " + sleepInfo.restfulTime)
            tag.globalTag.logIntPair(sleepInfo.soberTime, sleepInfo.remTime,"mSleepChangeListener: awakeTime ", " +")
        }

        // This chain stops at THREE_DAYS_AGO because no further query is sent for it.
        if (clickDay== CRPHistoryDay.YESTERDAY){
            manager.bleConnection?.queryHistorySleep(CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY)
        }else if (clickDay== CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY){
            manager.bleConnection?.queryHistorySleep(CRPHistoryDay.THREE_DAYS_AGO)
        }

    }

    /**
     * sleepInfo is non-null here, so the daily record is always saved. Both the segments and the
     * summary are dated the start of today.
     */
    override fun onSleepChange(sleepInfo: CRPSleepInfo) {
        val dateFormat = DateFormats.dateFormat
        val startOfToday = DateUtils.startOfToday(Date())
        sleepInfo.details?.forEach {
            val sleepStyle = when (it.type) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 1
            }
            val dateFormat = DateFormats.dateFormat
            var startDate: Date? = null
            var endDate: Date? = null
            // The segments use the same date and midnight rule as the history handler, but
            // anchored on today.
            val dateForSleep = DateUtils.formatDate("yyyy-MM-dd", startOfToday)
            val index = sleepInfo.details.indexOf(it)
            if (index == sleepInfo.details.size - 1) {
                endDate = DateUtils.parseDate(
                    dateForSleep + " " + DateUtils.formatTimeOfDay(it.endTime),
                    "yyyy-MM-dd HH:mm"
                )
                if (endDate != null) {
                    val calendar = Calendar.getInstance().apply {
                        time = endDate
                        add(Calendar.MINUTE, -it.totalTime)
                    }
                    startDate = calendar.time
                    HealthRecordQuery.saveSleepData(
                        startDate,
                        sleepStyle,
                        it.totalTime
                    )
                }
            }else {
                startDate = DateUtils.parseDate(
                    dateForSleep + " " + DateUtils.formatTimeOfDay(it.startTime),
                    "yyyy-MM-dd HH:mm"
                )
                if (startDate != null) {
                    // For example, a start of 1380 against a wake-up of 450 moves the start to the
                    // previous day, as in the history handler.
                    if (it.startTime > sleepInfo.details.last().endTime) {
                        startDate = DateUtils.getPreviousDay(startDate)
                    }
                    HealthRecordQuery.saveSleepData(
                        startDate,
                        sleepStyle,
                        it.totalTime
                    )
                }
            }
        }
        // The first value sums REM and light, as in the history handler, and soberTime is passed
        // as the last argument.
        HealthRecordQuery.saveDailyRecord(sleepInfo.remTime + sleepInfo.lightTime,
            sleepInfo.restfulTime,
            startOfToday,
            sleepInfo.soberTime)

        tag.logDebug("mSleepChangeListener: totalTime " + sleepInfo.totalTime)
        tag.logDebug("mSleepChangeListener: lightTime " + sleepInfo.lightTime)
        tag.logDebug("mSleepChangeListener: restfulTime " + sleepInfo.restfulTime)
        tag.globalTag.logIntPair(sleepInfo.soberTime, sleepInfo.remTime,"mSleepChangeListener: awakeTime ", " +")
    }
}
