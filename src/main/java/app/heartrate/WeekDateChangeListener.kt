/*
 * Rebuilds the weekly emotion chart each time the selected date changes. It finds the week's first
 * day from a stored setting, queries that week's records, and splits them into seven per-day
 * entries that hold the day's min, max and runs of close values. It then stores the week's max,
 * min and average in weekIndex, dayIndex and itemIndex, restyles the chart, and hands it the
 * entries and a HeartRateColumnListener. That listener shares the container and marker ref cleared
 * here, and the summary texts are filled last.
 */
package app.heartrate

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.emotionDetails.week.EmotionDetailsWeekFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import app.reminder.ViewHelper
import com.dradanor.orunningplus.utils.DateFormatUtils

import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

class WeekDateChangeListener(val fragment: EmotionDetailsWeekFragment) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)
        fragment.todayDate = date
        fragment.weekIndex = 0
        fragment.dayIndex = 0
        fragment.itemIndex = 0
        val heartUUID = ComponentUtilsAliases.h()

        // The start of the week depends on the configured week format
        var weekStart = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
            // Setting 0, setting 1 and any other value each select a different DateUtils
            // week-start rule; 1 is used when nothing is stored.
            0 -> DateUtils.dateByMode0(date)
            1 -> DateUtils.dateByMode1(date)
            else -> DateUtils.dateByMode2(date)
        }
        val calendar = ChildTaskUtils.buildCalendar(weekStart, 5, 6, 11, 23)
        val weekEnd = ViewHelper.buildDate(calendar, 12, 59, 13, 59)


        var heartList =
            HealthRecordQuery.getEmoBreathHistory( heartUUID, weekStart, weekEnd )

        AppLogger.logDebug("heartList Week: " + heartList)

        ViewHelper.logDateRange( "输出weekStart=",weekStart, "  calendar.time",calendar.time )





        // weekDate keeps the week's first day for HeartRateColumnListener, while weekStart itself
        // moves forward one day per loop pass below.
        fragment.weekDate = weekStart
        // Clearing leaves exactly seven entries after the loop, indexed 0 through 6, all for the
        // new week.
        fragment.heartRateEntries.clear()

        (0 .. 6).forEach { index ->
            var list = heartList.filter {
                // Record times are in seconds, hence the factor of 1000. A record belongs to the
                // day whose year, month and day match the current weekStart, and one is added
                // because Calendar months start at zero.
                val heartCal = Calendar.getInstance().apply {
                    timeInMillis = it.time * 1000L
                }
                heartCal[Calendar.YEAR] == DateFormatUtils.getYear(weekStart) &&
                heartCal[Calendar.MONTH] + 1 == DateFormatUtils.getMonth(weekStart) &&
                heartCal[Calendar.DAY_OF_MONTH] == DateFormatUtils.getDayOfMonth(weekStart)
            }


            // Only positive emotion values count toward the day's range. For example, readings 0,
            // 65 and 80 give min 65 and max 80, while a day with only zeros or no records gets an
            // entry of 0 and 0 with no segments.
            var min = list.mapNotNull { if (it.emotion > 0) it.emotion else null }.minOrNull()
            var max = list.mapNotNull { if (it.emotion > 0) it.emotion else null }.maxOrNull()
            var list1 = mutableListOf<ListHeartRate>()
            if (min != null && max != null) {


                // Each segment starts at reading i. It takes in the following readings while each is
                // within 5 of its current max, and i jumps to the last one taken in. The scan
                // runs over all readings, so values of zero or below can start a segment.
                var i = 0
                while (i < list.size) {

                    var min1 = list[i].emotion
                    var max1 = list[i].emotion
                    for (j in i + 1 until list.size) {
                        // Example: readings 60, 63, 70 and 72 give a segment 60 to 63, because 63
                        // is within 5 of 60 and 70 is 7 above 63, which ends it; then comes a
                        // segment 70 to 72.
                        if (Math.abs(list[j].emotion - max1) < 5) {
                            min1 = minOf(min1, list[j].emotion)
                            max1 = maxOf(max1, list[j].emotion)
                            i = j
                        } else {
                            break
                        }
                    }
                    list1.add(ListHeartRate(index, min1, max1))
                    // i already points at the last reading taken in, so this moves to the first
                    // reading not yet covered.
                    i++
                }


                fragment.heartRateEntries.add(HeartRateEntry(index, min, max, list1))
            } else {
                fragment.heartRateEntries.add(HeartRateEntry(index, 0, 0, list1))

            }
            // Moving weekStart forward makes the next pass filter the following day.
            weekStart = DateUtils.addOneDay(weekStart)

        }


        // The week summary uses only positive values: itemIndex gets the mean cut to an int,
        // dayIndex the minimum and weekIndex the maximum, each 0 when none are positive. For
        // example, 60, 70 and 81 average 70.33 and store 70.
        fragment.itemIndex = heartList.filter  { it.emotion > 0  }.map { it.emotion }.takeIf { list -> list.isNotEmpty() }?.average()?.toInt() ?: 0

        fragment.dayIndex = heartList.mapNotNull { if (it.emotion > 0) it.emotion else null }.minOrNull() ?: 0

        fragment.weekIndex =   heartList.mapNotNull { if (it.emotion > 0) it.emotion else null }.maxOrNull() ?: 0


        fragment.mBind.columnarChatView.setCharViewValue(100, 100, 25)

        // With a non-empty color string, Color.parseColor turns it into three chart colors;
        // otherwise only the line color is set, from the red heart resource.
        if (fragment.getglobalTextColor1() != "") {
            val rightColorBottom = fragment.getglobalTextColor1()
            fragment.mBind.columnarChatView.setRightColorBottom(
                if (rightColorBottom != "" && !TextUtils.isEmpty(rightColorBottom)) Color.parseColor(rightColorBottom)
                else Color.WHITE
            )
            val selectLeftColor = fragment.getglobalTextColor1()
            fragment.mBind.columnarChatView.setSelectLeftColor(
                if (selectLeftColor != "" && !TextUtils.isEmpty(selectLeftColor)) Color.parseColor(selectLeftColor)
                else Color.WHITE
            )
            val lineColor = fragment.getglobalTextColor1()
            fragment.mBind.columnarChatView.setLineColor(
                if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                else Color.WHITE
            )

        } else {
            fragment.mBind.columnarChatView.setLineColor(fragment.resources.getColor(ColorRes.red_heart_color))
        }
        fragment.mBind.columnarChatView.setSelectRightColor(fragment.resources.getColor(ColorRes.red_heart_color))
        fragment.mBind.columnarChatView.setModel(1)
        // A new shared ref and an emptied container start the new week with no marker, and the new
        // listener adds and removes markers through both.
        val workoutView = Ref.ObjectRef<View>()
        val rlHrDetailsTitle2 = fragment.mBind.rlHrDetailsTitle2
        rlHrDetailsTitle2.removeAllViews()
        // The dashes stay until a column with data is picked.
        fragment.mBind.tvValueRange.setText( "--")
        fragment.mBind.tvValueDate.setText( "--")
        fragment.mBind.columnarChatView.setList(
            fragment.heartRateEntries, fragment.timeModel
        )
        fragment.mBind.columnarChatView.setListener(
            HeartRateColumnListener(rlHrDetailsTitle2, workoutView, fragment)
        )
        fragment.mBind.columnarChatView.setDate(date)


        // weekIndex is 0 only when no reading in the week is positive, so all three summaries then
        // show a dash.
        if (fragment.weekIndex == 0) {
            fragment.mBind.tvMaxValue.text = "-"
            fragment.mBind.tvMinValue.text = "-"

            fragment.mBind.tvAvgValue.text = "-"
        } else {


            fragment.mBind.tvMaxValue.text =fragment.weekIndex.toString()
            fragment.mBind.tvMinValue.text  = fragment.dayIndex.toString()
            fragment.mBind.tvAvgValue.text  = fragment.itemIndex.toString()



        }


    }
}
