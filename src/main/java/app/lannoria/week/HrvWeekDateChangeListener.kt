/*
 * Rebuilds the weekly HRV view whenever a date is picked. It finds the week that contains the
 * date, loads the HRV records for that span, and groups them into seven per-day entries in the
 * fragment's data list. It also computes the week's lowest, highest and average positive readings.
 * It then styles the chart, gives it the entries, and installs a fresh HrvChartNumberListener,
 * which reads those same entries and weekEndDate on taps.
 */
package app.lannoria.week

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import calendar.CalendarUtils
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.HrvModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.lannoRia.week.LannoRiaWeekFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.utils.DateFormatUtils
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class HrvWeekDateChangeListener(val fragment: LannoRiaWeekFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)
        fragment.todayDate = date
        // These are reset so that a week without positive readings shows placeholders instead of
        // the previous week's figures.
        fragment.currentYear = 0
        fragment.currentMonth = 0
        fragment.currentDay = 0
        val userId = ComponentUtilsAliases.h()
        // The stored setting picks the first day of the week: 0 gives Sunday, 1 (the default)
        // gives Monday, and any other value gives Saturday.
        val weekFormat = SharedPrefsUtils.getInt("time_format_week", 1)
        var weekStart = if (weekFormat == 0) {
            DateUtils.getWeekStartSunday(date)
        } else if (weekFormat == 1) {
            DateUtils.getWeekStartMonday(date)
        } else {
            DateUtils.getWeekStartSaturday(date)
        }
        val calendar = ChildTaskUtils.createCalendar(weekStart, 5, 6, 11, 23)
        val endDate = CalendarUtils.buildDate(calendar, 12, 59, 13, 59)
        val heartList = HealthDataManager.getHrvHistoryInRange(
            userId,
            weekStart,
            endDate
        )
        AppLogger.logDebug("heartList Week: $heartList")
        CalendarUtils.logDateRange("输出weekStart=", weekStart, "  calendar.time", calendar.time)
        // This is set before the loop advances weekStart, so it keeps the first day of the week,
        // and the tap listener uses it to turn entry ids back into dates.
        fragment.weekEndDate = weekStart
        val data = fragment.data
        // The list is cleared first so that it ends with exactly seven entries, where index i is
        // the i-th day from the week start.
        data.clear()
        for (i in 0..6) {

            // Keeps only the records on the same calendar day as weekStart. Calendar.MONTH is
            // zero-based, which is why 1 is added before comparing with DateFormatUtils.getMonth.
            val heartrefls = heartList.filter { item ->
                val itemCalendar = Calendar.getInstance()
                // time is in seconds; Calendar wants milliseconds.
                itemCalendar.timeInMillis = item.time * 1000
                (itemCalendar.get(Calendar.YEAR) == DateFormatUtils.getYear(weekStart) && itemCalendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(
                    weekStart
                ) && itemCalendar.get(Calendar.DAY_OF_MONTH) == DateFormatUtils.getDayOfMonth(weekStart))
            }
            // Readings of zero or below are ignored here, so a day with only such records gets
            // null and falls through to the 0/0 entry.
            val max = heartrefls.mapNotNull { it.hrv.takeIf { hr -> hr > 0 } }.maxOrNull()
            val min = heartrefls.mapNotNull { it.hrv.takeIf { hr -> hr > 0 } }.minOrNull()

            val listHeartRate = arrayListOf<ListHeartRate>()
            var j = 0
            if (max != null && min != null) {
                while (j < heartrefls.size) {
                    val dataIndex = heartrefls[j].hrv
                    var index2 = heartrefls[j].hrv

                    // Merge following readings that stay within 5 of the current one
                    for (k in j + 1 until heartrefls.size) {
                        // Each reading is compared with the last merged reading, not the first,
                        // and the bound is strict. For example, 40, 43, 46, 60 give segments 40-46
                        // and 60-60, because 60 minus 46 is 14.
                        val t = heartrefls[k].hrv - index2
                        if (t > -5 && t < 5) {
                            index2 = heartrefls[k].hrv
                            j = k
                        } else {
                            break
                        }
                    }
                    listHeartRate.add(ListHeartRate(i, dataIndex, index2))
                    // j already points at the last merged reading, so this step moves to the first
                    // reading not yet covered.
                    j++
                }

                data.add(
                    HeartRateEntry(
                        i,
                        min,
                        max,
                        listHeartRate
                    )
                )
            } else {
                data.add(
                    HeartRateEntry(
                        i,
                        0,
                        0,
                        listHeartRate
                    )
                )
            }

            weekStart = DateUtils.nextDay(weekStart)
        }

        val filterHeartList = mutableListOf<HrvModel>()
        heartList.forEach {
            if (it.hrv > 0) {
                filterHeartList.add(it)
            }
        }
        // The check avoids dividing by zero; with no positive readings, currentDay keeps its 0.
        // Integer division truncates, so 50 and 51 average to 50.
        if (filterHeartList.isNotEmpty()) {
            val sum = filterHeartList.sumOf { it.hrv }
            val average = sum / filterHeartList.size
            fragment.currentDay = average
        }

        // currentMonth receives the week's highest positive reading and currentYear the lowest,
        // and each is 0 when there are none.
        val filterMax = heartList.mapNotNull { it.hrv.takeIf { hr -> hr > 0 } }.maxOrNull()
        fragment.currentMonth = filterMax ?: 0
        val filterMin = heartList.mapNotNull { it.hrv.takeIf { hr -> hr > 0 } }.minOrNull()
        fragment.currentYear = filterMin ?: 0

        // When a custom text color is set, it is parsed and used for three chart colors; otherwise
        // only the line color is set, to the red resource.
        if (fragment.getglobalTextColor1() != "") {
            fragment.mBind.g.setRightColorBottom(
                fragment.getglobalTextColor1().let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                }
            )
            fragment.mBind.g.setSelectLeftColor(
                fragment.getglobalTextColor1().let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                }
            )
            fragment.mBind.g.setLineColor(
                fragment.getglobalTextColor1().let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                }
            )
        } else {
            fragment.mBind.g.setLineColor(fragment.resources.getColor(ColorRes.chartViewRed))
        }
        fragment.mBind.g.setSelectRightColor(fragment.resources.getColor(ColorRes.chartViewRed))
        // A new holder is created on each date change and shared with the listener below.
        // removeAllViews clears any popup left from before this change.
        val holder = Ref.ObjectRef<View>()
        val titleLayout = fragment.mBind.h
        titleLayout.removeAllViews()
        fragment.mBind.j.text = "--"
        fragment.mBind.l.text = "--"
        fragment.mBind.g.setList(data, fragment.timeModelType)
        fragment.mBind.g.listener = HrvChartNumberListener(titleLayout, holder, fragment)
        fragment.mBind.g.setDate(date)
        // currentYear is 0 only when the week had no positive readings, so it decides between
        // showing placeholders and showing the min, max and average.
        if (fragment.currentYear == 0) {
            fragment.mBind.s.text = "-"
            fragment.mBind.t.text = "-"
            fragment.mBind.r.text = "-"
        } else {
            fragment.mBind.s.text =
                fragment.currentYear.toString()
            fragment.mBind.t.text =
                fragment.currentMonth.toString()
            fragment.mBind.r.text =
                fragment.currentDay.toString()
        }
    }
}
