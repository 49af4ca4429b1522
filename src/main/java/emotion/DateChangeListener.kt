/*
 * Rebuilds the day view when the selected date changes. It loads that date's records, splits them
 * into 24 hourly entries with each hour's positive min and max and runs of close readings, and
 * works out day-wide figures in the fragment's fields. It then gives the chart the entries, colors
 * and a ChartNumberListener and fills the summary labels. By the code, heartRateMax ends up
 * holding the smallest positive value and heartRateMin the largest, and the labels swap them back.
 */
package emotion

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.emotionDetails.day.EmotionDetailsDayFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class DateChangeListener(val fragment: EmotionDetailsDayFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        val tag = LogTags.TAG
        ChildTaskUtils.logWithValue("时间改变  ",date)
        fragment.date = date
        // The figures are reset because 0 stands for "nothing seen yet" in the comparisons below.
        fragment.heartRateMin = 0
        fragment.heartRateMax = 0
        fragment.heartRateAverage = 0
        fragment.heartRateCount = 0
        val lock = HealthDataManager.lock
        val emoBreathModels = HealthRecordQuery.queryEmoBreathByDate(
            ManagerHolder.getSettingsManager().userId, date,
            true
        )
        val entries: ArrayList<HeartRateEntry> = fragment.heartRateEntries
        // The list is cleared and refilled in place, because the chart and ChartNumberListener
        // both read it by index.
        entries.clear()
        // One entry per hour 0 to 23, so the list index equals the hour.
        for (i in 0..23) {
            val entryEveryList =
                emoBreathModels.filter { emoBreathModel: EmoBreathModel ->
                    val calendar = Calendar.getInstance()
                    // Timestamps are in seconds and are multiplied by 1000 for milliseconds; the
                    // whole day's list is filtered again for each hour.
                    calendar.timeInMillis = emoBreathModel.timestamp * 1000
                    val dateFormat = DateFormats.defaultFormat
                    (DateUtils.getHour(calendar.time)
                            == i)
                }
            // Only positive values count toward the hour's min, max and sum. An hour with none
            // gives null, which becomes 0 in the entry.
            val ats: List<Int> =
                entryEveryList
                    .map { model: EmoBreathModel -> model.value }
                    .filter { ival: Int ->
                        ival > 0
                    }

            // 最小值
            val atomicMin = ats.minOrNull()

            // 最大值
            val atomicMax = ats.maxOrNull()

            // 每段区间
            val datas: MutableList<ListHeartRate> = ArrayList()
            // Groups readings into runs. Values 60, 62, 70 give k=0 with max 60, then 62-60<5
            // joins 62, and 70-62 does not join. That makes (60,62), then a second run (70,70).
            // A run ends at the first reading more than 4 away from the one before it, and
            // non-positive values are included here.
            var k = 0
            while (k < entryEveryList.size) {
                var min = entryEveryList[k].value
                var max = entryEveryList[k].value
                var m = k + 1
                while (m < entryEveryList.size) {
                    if (Math.abs(entryEveryList[m].value - entryEveryList[k].value) < 5) {
                        k = m
                        min = minOf(min, entryEveryList[m].value)
                        max = maxOf(max, entryEveryList[m].value)
                    } else {
                        break
                    }
                    m++
                }
                // Each run is stored with its hour and its own min and max.
                datas.add(ListHeartRate(i, min, max))
                k++
            }
            entries.add(HeartRateEntry(i, atomicMin ?: 0, atomicMax ?: 0, datas))
            // Keeps the smallest positive hourly minimum, with 0 treated as unset: minima 62 then
            // 58 leave 58.
            if (atomicMin != null && (atomicMin < fragment.heartRateMax || fragment.heartRateMax == 0)) {
                fragment.heartRateMax = atomicMin
            }
            // Keeps the largest hourly maximum: maxima 80 then 75 leave 80.
            if (atomicMax != null && atomicMax > fragment.heartRateMin) {
                fragment.heartRateMin = atomicMax
            }
            // This holds a running sum until the division below.
            fragment.heartRateAverage += ats.sum()
        }
        // heartRateMin above 0 means at least one positive value exists, so the count is never 0.
        // Integer division drops the fraction: 60 and 61 give 121 / 2 = 60.
        if (!emoBreathModels.isEmpty() && fragment.heartRateMin > 0) {
            // The sum of positive values is divided by their count. For example, 60, 70 and 0
            // give 130 / 2 = 65.
            fragment.heartRateAverage/= emoBreathModels.count { curBreath: EmoBreathModel -> curBreath.value > 0 }
            // The first positive value in query order becomes the "current" figure and also drives
            // the emotion level.
            fragment.heartRateCount = emoBreathModels.first { curBreath: EmoBreathModel -> curBreath.value > 0 }.value
        }
        fragment.mBind.chartView.setCharViewValue(100, 100, 25)
       // A non-empty color string is parsed for three chart colors; Color.parseColor throws
       // IllegalArgumentException on a string it cannot read, and a null string gives white.
       if (fragment.getglobalTextColor1() !="")
       {
           fragment.mBind.chartView.setRightColorBottom(if (fragment.getglobalTextColor1() == "" || TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.WHITE else Color.parseColor(fragment.getglobalTextColor1()))
            fragment.mBind.chartView.setSelectLeftColor(if (fragment.getglobalTextColor1() == "" || TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.WHITE else Color.parseColor(fragment.getglobalTextColor1()))
            fragment.mBind.chartView.setLineColor(if (fragment.getglobalTextColor1() == "" || TextUtils.isEmpty(fragment.getglobalTextColor1())) Color.WHITE else Color.parseColor(fragment.getglobalTextColor1()))
        }
        else
       {
            fragment.mBind.chartView.setLineColor(fragment.resources.getColor(ColorRes.red_heart_color))
        }
        fragment.mBind.chartView.setSelectRightColor(fragment.resources.getColor(ColorRes.red_heart_color))
        fragment.mBind.chartView.setModel(1)
        // A new holder for each date, and removeAllViews clears any popup left from the previous
        // day.
        val elementRef = Ref.ObjectRef<View?>()
        val myChartView: RelativeLayout = fragment.mBind.rlHrDetailsTitle2
        myChartView.removeAllViews()
        // 选中区间
        fragment.mBind.tvSelectedRange.setText("--")
        fragment.mBind.tvSelectedTime.setText("--")
        fragment.mBind.chartView.setList(entries, 0)
        fragment.mBind.chartView.setListener(ChartNumberListener(myChartView, elementRef, fragment))
        fragment.mBind.chartView.setDate(date)
        // heartRateMin stays 0 only when the day has no positive reading, so all four labels show
        // a dash.
        if (fragment.heartRateMin == 0) {
            fragment.mBind.tvMaxValue.setText("-")
            fragment.mBind.tvMinValue.setText("-")
            fragment.mBind.tvAverageValue.setText("-")
            fragment.mBind.tvCurrentValue.setText("-")
        } else {
            // tvMaxValue shows heartRateMin, the largest value, and tvMinValue shows heartRateMax,
            // the smallest.
            fragment.mBind.tvMaxValue.setText(fragment.heartRateMin.toString())
            fragment.mBind.tvMinValue.setText(fragment.heartRateMax.toString())
            fragment.mBind.tvAverageValue.setText(fragment.heartRateAverage.toString())
            fragment.mBind.tvCurrentValue.setText(fragment.heartRateCount.toString())
        }
        // For a day without data heartRateCount is still 0 when it is passed here.
        CommonUtils.showEmotionLevel(
            fragment.mBind.emotionLevelView,
            null,
            fragment.heartRateCount,
            fragment.mBind.emotionLevelLabel,
            fragment.mBind.emotionLevelHint
        )
    }
}
