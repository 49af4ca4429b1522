/*
 * Rebuilds the breathing-rate day page when a new date is picked. It queries the current device's
 * breath records for that date, splits them into 24 hourly HeartRateEntry objects holding each
 * hour's positive min and max plus runs of nearby values, and folds them into day totals kept on
 * the fragment: rangeStart ends as the highest reading, rangeEnd the lowest, pageIndex a sum
 * turned into an average and selectedIndex the first positive reading. It then colours the chart,
 * clears the tooltip container, hands the entries and a new BreathingChartListener to the chart
 * and fills the summary texts.
 */
package app.breathing.chart

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.function.childTask.LogHelper
import com.dradanor.orunningplus.function.details.breathDetails.day.BreathingRateDetailsDayFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.Date

/**
 * Listener for date changes on the breathing rate day page
 */
class BreathingDateListener(
    val fragment: BreathingRateDetailsDayFragment
) : DateSelectView.onDateChageListener {

    /**
     * Date change listener
     *
     * @param date selected date
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION")
    override fun OnChage(date: Date) {
        LogHelper.logWithDate("时间改变  ", date)
        fragment.todayDate = date
        // Zeroes the day totals so values from the previous date do not carry over; rangeEnd 0
        // also means no minimum found yet.
        fragment.rangeStart = 0
        fragment.rangeEnd = 0
        fragment.pageIndex = 0
        fragment.selectedIndex = 0
        val lists: List<EmoBreathModel> = HealthRecordQuery.queryEmoBreathByDate(
            ManagerHolder.getSettingsManager().getCurrentDevice().mac,
            date, true
        )
        val heartEntries = fragment.heartRateEntries
        // Cleared in place because the chart listener reads this same list by hour index.
        heartEntries.clear()
        for (hour in 0..23) {
            val lists2 = lists.filter {
                val instance = Calendar.getInstance()
                // Timestamps are in seconds, so they are scaled to milliseconds before the hour is
                // taken.
                instance.timeInMillis = it.timestamp * 1000
                if (DateUtils.getHourOfDay(instance.time) == hour) {
                    return@filter true
                } else {
                    return@filter false
                }
            }
            // Readings of zero or below are dropped, so min, max and sum use positive values only.
            val bpms = lists2.mapNotNull {
                var temp: Int? = it.breathRate
                if (temp!! <= 0) {
                    temp = null
                }
                temp
            }
            val minValue = bpms.minOrNull()
            val maxValue = bpms.maxOrNull()
            // 相邻数值差小于5时合并为一段
            val listHeartRate = arrayListOf<ListHeartRate>()
            var i = 0
            // Each record is compared with the last one merged, so a run grows while neighbours
            // differ by under 5; e.g. 12, 14, 20, 21 gives runs 12–14 and 20–21, since 14 to 20 is
            // 6. After a merge i sits on the last merged record and i++ starts the next run.
            // Unlike bpms, these runs use every record in the hour.
            while (i<lists2.size){
                var min = lists2[i].breathRate
                var max = lists2[i].breathRate
                for (j in i+1 until lists2.size){
                    if (Math.abs(lists2[j].breathRate - lists2[i].breathRate) < 5){
                        min = minOf(min, lists2[j].breathRate)
                        max = maxOf(max, lists2[j].breathRate)
                        i = j
                    } else {
                        break
                    }
                }
                listHeartRate.add(ListHeartRate(hour,min,max))
                i++
            }
            // Empty hours get 0 for both bounds, which the chart listener treats as no data.
            heartEntries.add(
                HeartRateEntry(
                    hour,
                    minValue ?: 0,
                    maxValue ?: 0,
                    listHeartRate
                )
            )
            if (minValue != null) {
                // Keeps the lowest hourly minimum, with 0 standing for unset.
                if (minValue < fragment.rangeEnd || fragment.rangeEnd == 0) {
                    fragment.rangeEnd = minValue
                }
            }

            if (maxValue != null) {
                if (maxValue > fragment.rangeStart) {
                    fragment.rangeStart = maxValue
                }
            }
            // Collects the day's total of positive readings, turned into an average below.
            fragment.pageIndex += bpms.sum()
        }
        if (lists.isNotEmpty()) {
            // rangeStart above 0 means at least one positive reading exists, which also keeps the
            // divisor below nonzero.
            if (fragment.rangeStart > 0) {
                // Integer division by the positive readings only, the same ones that make up the
                // sum; e.g. sum 60 over 3 positive of 4 records gives 20.
                fragment.pageIndex /= lists.count { it.breathRate > 0 }
                // Takes the first positive reading in query order, not the latest or the largest.
                fragment.selectedIndex = lists.first { it.breathRate > 0 }.breathRate
            }
        }
        fragment.mBind.i.setCharViewValue(
            40,
            40,
            10
        )
        // A non-empty configured colour string drives three chart colours; without it only the
        // line colour changes, to chartViewBlue.
        if (fragment.getglobalTextColor1() != "") {
            fragment.mBind.i.setRightColorBottom(if (!TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.parseColor(fragment.getglobalTextColor1()) else Color.WHITE)
            fragment.mBind.i.setSelectLeftColor(if (!TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.parseColor(fragment.getglobalTextColor1()) else Color.WHITE)
            fragment.mBind.i.setLineColor(if (!TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.parseColor(fragment.getglobalTextColor1()) else Color.WHITE)
        } else {
            fragment.mBind.i.setLineColor(fragment.resources.getColor(ColorRes.chartViewBlue))
        }
        fragment.mBind.i.setSelectRightColor(
            fragment.resources.getColor(
                ColorRes.chartViewBlue
            )
        )
        // Starts empty and is shared with the chart listener, which stores each tooltip here.
        val item = Ref.ObjectRef<View?>()
        val rlHrDetailsTitle2: RelativeLayout = fragment.mBind.j
        // Removes any tooltip left from the previous date.
        rlHrDetailsTitle2.removeAllViews()

        fragment.mBind.y.text ="--"
        fragment.mBind.A.text ="--"

        fragment.mBind.i.setList(heartEntries, 0)
        fragment.mBind.i.setListener(BreathingChartListener(rlHrDetailsTitle2,item, fragment))

        fragment.mBind.i.setDate(date)
        // rangeStart stays 0 when the date has no positive reading, so the summary shows dashes.
        if (fragment.rangeStart == 0) {

            fragment.mBind.u.text = "-"
            fragment.mBind.v.text = "-"
            fragment.mBind.r.text = "-"
            fragment.mBind.s.text = "-"
        }else {
            fragment.mBind.u.text = fragment.rangeStart.toString()
            fragment.mBind.v.text = fragment.rangeEnd.toString()
            fragment.mBind.r.text = fragment.pageIndex.toString()
            fragment.mBind.s.text = fragment.selectedIndex.toString()
        }
        // selectedIndex is 0 here when the day had no positive reading.
        CommonUtils.showRespiratoryLevel(
            fragment.mBind.t,
            fragment.mBind.t,
            fragment.selectedIndex,
            fragment.mBind.h,
            fragment.mBind.x
        )
    }
}
