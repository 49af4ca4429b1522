/*
 * Rebuilds the weekly breathing-rate chart whenever the selected date changes. OnChage picks the
 * week start from the stored week-format preference and queries every breathing record for that
 * week. It fills the fragment's shared entries list with one HeartRateEntry per day, holding that
 * day's minimum, maximum and runs of close values. It then stores the week-wide maximum, minimum
 * and truncated average in the fragment's pageIndex, rangeStart and rangeEnd fields and hands the
 * entries to the chart. Finally it installs a WeekHeartLabelListener, which reads the same entries
 * and selectedDate whenever the chart reports a selected point.
 */
package brirora

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.dradanor.db.model.EmoBreathModel
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.function.details.breathDetails.week.BreathingRateDetailsWeekFragment
import com.dradanor.orunningplus.manager.DataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.PreferenceUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.utils.DateFormatUtils
import helper.DateHelper

import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

class WeekDateChangeListener(
    val fragment: BreathingRateDetailsWeekFragment
) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)

        // Resetting the week-wide fields first means a week without positive rates ends with zeros
        // rather than the previous week's values, so the panel below shows "-".
        fragment.currentDate = date
        fragment.pageIndex = 0
        fragment.rangeStart = 0
        fragment.rangeEnd = 0

        val authKey = ComponentUtilsAliases.h()
        var sta: Date
        // The week start comes from the "time_format_week" preference, which defaults to 1; any
        // value other than 0 or 1 takes the third rule.
        when (PreferenceUtils.getInt("time_format_week", 1)) {
            0 -> {
                sta = DateUtils.getWeekStartForSettingZero(date)
            }

            1 -> sta =
                DateUtils.getWeekStartForSettingOne(date)

            else -> sta =
                DateUtils.getWeekStartForOtherSetting(date)
        }
        val cal = ChildTaskUtils.buildCalendar(sta, 5, 6, 11, 23)
        val end = DateHelper.setFieldsAndGetTime(cal, 12, 59, 13, 59)
        // One query covers the whole week, from sta to end, and each day in the loop below scans
        // this full list again.
        val end1 = DataManager.queryEmoBreathList(authKey, sta, end)

        LogUtils.log("heartList Week: $end1")
        DateHelper.logDates("输出weekStart=", sta, "  calendar.time", cal.time)

        // This is stored before the loop advances sta, because the label listener rebuilds a day's
        // date from this start plus the entry's id.
        fragment.selectedDate = sta
        // The fragment's list is cleared and refilled in place; the same list goes to the chart's
        // setList below and is indexed by the label listener.
        val dataBreathingEntries = fragment.entries
        dataBreathingEntries.clear()
        // There is one pass per day, with index 0 to 6, and sta moves to the next day at the end
        // of each pass.
        for (i in 0..6) {
            val finalEnd1 = end1

            val filteredHeartList = mutableListOf<EmoBreathModel>()
            for (heart in finalEnd1) {
                val c = Calendar.getInstance()
                // Record time is in seconds, so it is scaled to milliseconds; Calendar.MONTH
                // counts from zero, hence the +1 in the comparison.
                c.timeInMillis = heart.time * 1000
                if (c[Calendar.YEAR] == DateFormatUtils.getYear(sta) && c[Calendar.MONTH] + 1 == DateFormatUtils.getMonth(
                        sta
                    ) && c[Calendar.DAY_OF_MONTH] == DateFormatUtils.getDayOfMonth(sta)
                ) {
                    filteredHeartList.add(heart)
                }
            }

            // Only positive rates feed the day's min and max; for example, rates 0, 14 and 18 give
            // min 14 and max 18.
            val breathingList = mutableListOf<Int>()
            for (heartRateModel in filteredHeartList) {
                val value: Int
                if (heartRateModel.breathRate > 0) {
                    value = heartRateModel.breathRate
                } else {
                    value = 0
                }

                if (value > 0) {
                    breathingList.add(value)
                }
            }

            val minBreathingRate: Int? = breathingList.minOrNull()

            val maxBreathingRate: Int? = breathingList.maxOrNull()

            val listHeartRates = mutableListOf<ListHeartRate>()
            // Runs are built over all of the day's records, including non-positive rates, but only
            // when at least one positive rate exists.
            if (minBreathingRate != null && maxBreathingRate != null) {
                // Each next value whose difference from the current end is below 5 extends the
                // run and moves j to it; the first value that is not ends it. A smaller value
                // also passes the test. For 10, 12,
                // 20 this gives (10,12) and then (20,20).
                var j = 0
                while (j < filteredHeartList.size) {
                    // 合并后续与当前末值差值小于 5 的记录
                    var startTime = filteredHeartList[j].breathRate
                    var endTime = filteredHeartList[j].breathRate
                    for (k in j + 1 until filteredHeartList.size) {
                        if (filteredHeartList[k].breathRate - endTime < 5) {
                            endTime = filteredHeartList[k].breathRate
                            j = k
                        } else break
                    }
                    // Each run is tagged with the day index i, and the j++ below steps past the
                    // last merged record.
                    listHeartRates.add(ListHeartRate(i, startTime, endTime))
                    j++
                }

                dataBreathingEntries.add(
                    HeartRateEntry(i, minBreathingRate, maxBreathingRate, listHeartRates)
                )
            } else {
                // A day with no positive rate still gets an entry, with min and max of 0 and no
                // runs, so the list always holds seven entries.
                dataBreathingEntries.add(
                    HeartRateEntry(
                        i, 0, 0, listHeartRates
                    )
                )
            }
            sta = DateUtils.getNextDay(sta)
        }

        val filteredEnd1 = mutableListOf<EmoBreathModel>()
        for (heartRate in end1) {
            val value: Int
            if (heartRate.breathRate > 0) {
                value = heartRate.breathRate
            } else {
                value = 0
            }

            if (value > 0) {
                filteredEnd1.add(heartRate)
            }
        }
        if (filteredEnd1.isNotEmpty()) {
            val breathingRates = mutableListOf<Int>()
            for (heartRate in filteredEnd1) {
                breathingRates.add(heartRate.breathRate)
            }
            // This is the average of the week's positive rates, truncated: 14 and 15 average 14.5
            // and store 14.
            fragment.rangeEnd = breathingRates.average().toInt()
        }
        val breathingList = mutableListOf<Int>()
        for (heartRateModel in end1) {
            val value: Int
            if (heartRateModel.breathRate > 0) {
                value = heartRateModel.breathRate
            } else {
                value = 0
            }

            if (value > 0) {
                breathingList.add(value)
            }
        }

        // rangeStart holds the week's minimum positive rate and pageIndex its maximum; both are 0
        // when there are none.
        fragment.rangeStart = breathingList.minOrNull() ?: 0

        fragment.pageIndex = breathingList.maxOrNull() ?: 0

        fragment.mBind.chartView.setCharViewValue(40, 40, 10)
        // A non-empty global text color is parsed and used for three chart colors; otherwise only
        // the line color is set, to chartViewBlue.
        if (fragment.getglobalTextColor1() != "") {
            fragment.mBind.chartView.setRightColorBottom(
                if (fragment.getglobalTextColor1() != "" && !TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.parseColor(
                    fragment.getglobalTextColor1()
                ) else Color.WHITE
            )
            fragment.mBind.chartView.setSelectLeftColor(
                if (fragment.getglobalTextColor1() != "" && !TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.parseColor(
                    fragment.getglobalTextColor1()
                ) else Color.WHITE
            )
            fragment.mBind.chartView.setLineColor(
                if (fragment.getglobalTextColor1() != "" && !TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.parseColor(
                    fragment.getglobalTextColor1()
                ) else Color.WHITE
            )
        } else {
            fragment.mBind.chartView
                .setLineColor(fragment.getResources().getColor(com.dradanor.orunningplus.R.color.chartViewBlue))
        }
        // The right select color is chartViewBlue in both branches.
        fragment.mBind.chartView
            .setSelectRightColor(fragment.getResources().getColor(com.dradanor.orunningplus.R.color.chartViewBlue))
        // The holder is shared with the listener so each callback can remove the label it added
        // last; a new holder per date change goes with removeAllViews clearing the container.
        val labelHolder = Ref.ObjectRef<View?>()
        val finalLabelHolder = labelHolder
        val number_layout = fragment.mBind.rlHrDetailsTitle2
        number_layout.removeAllViews()
        // The selection texts reset to "--" until the chart reports a selected point.
        fragment.mBind.tvSelectedRange?.setText("--")
        fragment.mBind.tvSelectedDate?.setText("--")
        fragment.mBind.chartView.setList(
            dataBreathingEntries,
            fragment.defaultTimeModel
        )
        fragment.mBind.chartView.setListener(
            WeekHeartLabelListener(number_layout, finalLabelHolder, fragment)
        )
        fragment.mBind.chartView.setDate(date)
        // pageIndex is the week maximum, which is at least 1 whenever any positive rate exists, so
        // 0 means the week has no data.
        if (fragment.pageIndex == 0) {
            fragment.mBind.tvMaxValue.setText("-")
            fragment.mBind.tvMinValue.setText("-")
            fragment.mBind.tvAvgValue.setText("-")
        } else {
            fragment.mBind.tvMaxValue
                .setText(fragment.pageIndex.toString())
            fragment.mBind.tvMinValue
                .setText(fragment.rangeStart.toString())
            fragment.mBind.tvAvgValue
                .setText(fragment.rangeEnd.toString())
        }
    }
}
