/*
 * Handles sleep callbacks from the ring through CRPSleepChangeListener; only onHistorySleepChange
 * stores data, and the other callbacks only log. For each history day it turns the detail segments
 * into dated start times and saves each segment and a daily summary through HealthRecordQuery. It
 * then asks the RingManager's connection for the next older day, walking TODAY, YESTERDAY,
 * DAYS_AGO_2 and DAYS_AGO_3 in turn.
 */
package com.dradanor.orunningplus.manager

import com.dravelio.ble.conn.bean.CRPSleepChronotypeInfo
import com.dravelio.ble.conn.bean.CRPSleepDetailsInfo
import com.dravelio.ble.conn.bean.CRPSleepInfo
import com.dravelio.ble.conn.listener.CRPSleepChangeListener
import com.dravelio.ble.conn.type.CRPHistoryDay
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import java.util.Calendar
import java.util.Date

/**
 * 睡眠监听回调 [CRPSleepChangeListener].
 */
class RingSleepChangeListener(val ringManager: RingManager): CRPSleepChangeListener {
    override fun onHistorySleepChange(day: CRPHistoryDay?, sleepInfo: CRPSleepInfo?) {
        GeoLogUtils.d("CPRRingManager onHistorySleepChange  " + day + "  " + sleepInfo)
        //根据CRPHistoryDay转的时间
        val date: Date = Date()
        // A null day counts as ordinal 0, so whichDate receives 1, the same value as for the first
        // enum constant.
        val saveDate2 = DateUtils.whichDate((day?.ordinal ?: 0) + 1, date)
        // Every segment's time of day is joined to this single date; segments starting after the
        // wake-up minute are moved back one day.
        val dateY = DateUtils.formatStringDate("yyyy-MM-dd", saveDate2)

        var date1: Date?
        if (sleepInfo != null) {

            val sleepItems: List<CRPSleepInfo.DetailBean>? = sleepInfo.details
            if (sleepItems != null) {
                for (detailItem in sleepItems) {

                    // Types 0, 1 and 2 pass through unchanged; any other type is saved as 1.
                    val anInt = when (detailItem.type) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }

                    //最后一段: 由结束时间减去睡眠时长得到开始时间.
                    if (sleepInfo.details.indexOf(detailItem) == sleepInfo.details.size - 1) {
                        // Worked case: if the end parses to 07:10 on dateY and totalTime is 40,
                        // the Calendar step gives a start of 06:30 the same day. If the parse
                        // fails, the segment is skipped.
                        val eTimeFormat = dateY + " " + DateUtils.minutesToTime(detailItem.endTime)
                        date1 = DateUtils.parseDate(eTimeFormat, "yyyy-MM-dd HH:mm")

                        if (date1 != null) {
                            //获得开始时间
                            val ca: Calendar = Calendar.getInstance()
                            ca.time = date1
                            ca.add(Calendar.MINUTE, -detailItem.totalTime) //减去睡眠时长.
                            val startDate = ca.time
                            //保存.
                            HealthRecordQuery.saveSleepData(
                                startDate,
                                anInt,
                                detailItem.totalTime,
                            )
                        }
                    } else {
                        val sTimeFormat = dateY + " " + DateUtils.minutesToTime(detailItem.startTime)
                        date1 = DateUtils.parseDate(sTimeFormat, "yyyy-MM-dd HH:mm")

                        //保存
                        if (date1 != null) {
                            // A segment that starts later than the last segment's end belongs to
                            // the evening before. For example, a startTime of 1380 against a final
                            // endTime of 420 moves the date back one day, while earlier starts
                            // keep dateY.
                            if (detailItem.startTime > sleepItems.last().endTime) {
                                date1 = DateUtils.getPreviousDay(date1)
                            }
                            HealthRecordQuery.saveSleepData(
                                date1,
                                anInt,
                                detailItem.totalTime,
                            )
                        }
                    }
                }
            }
        }
        //保存日志记录.
        if (sleepInfo != null) {
            // Light and REM time are added into the first value, and deep and awake time are
            // passed separately, all filed under saveDate2. This runs even when details is null.
            HealthRecordQuery.saveDailyRecord(
                sleepInfo.lightTime + sleepInfo.remTime,
                sleepInfo.deepTime,
                saveDate2,
                sleepInfo.awakeTime)

            GeoLogUtils.d("mSleepChangeListener: " +
                "totalTime " + sleepInfo.totalTime
                + " lightTime " + sleepInfo.lightTime
                + " restfulTime " + sleepInfo.deepTime
                + " awakeTime " +
                sleepInfo.awakeTime + " +" +
                "" + sleepInfo.remTime)
        }


        // Each reply requests the next older day, so one TODAY query walks back to DAYS_AGO_3 and
        // then stops. A null bleConnection or a null day ends the walk; a null sleepInfo does not.
        if (day === CRPHistoryDay.TODAY) {
            ringManager.bleConnection?.queryHistorySleep(CRPHistoryDay.YESTERDAY)
        } else if (day === CRPHistoryDay.YESTERDAY) {
            ringManager.bleConnection?.queryHistorySleep(CRPHistoryDay.DAYS_AGO_2)
        } else if (day === CRPHistoryDay.DAYS_AGO_2) {
            ringManager.bleConnection?.queryHistorySleep(CRPHistoryDay.DAYS_AGO_3)
        }
    }

    override fun onHistorySleepListChange(list: MutableList<CRPHistoryDay>?) {
        // Only logs the list of days the device reports; no query is started here.
        com.jieli.component.utils.ComponentUtilsAliases.y("CPRRingManager onHistorySleepListChange ", list)
    }

    override fun onSleepChronotype(sleepChronotypeInfo: CRPSleepChronotypeInfo?) {
        GeoLogUtils.d("CPRRingManager onSleepChronotype " + sleepChronotypeInfo)
    }

    override fun onSleepDetails(sleepDetailsInfo: CRPSleepDetailsInfo?) {
        GeoLogUtils.d("CPRRingManager onSleepDetails " + sleepDetailsInfo)
    }

    override fun onSleepEnd(isValid: Boolean) {
        BleLogHelper.logBoolean("CPRRingManager onSleepEnd ", isValid)
    }

    override fun onSleepInfo(sleepInfo: CRPSleepInfo?) {
        GeoLogUtils.d("CPRRingManager onSleepInfo " + sleepInfo)
    }

}
