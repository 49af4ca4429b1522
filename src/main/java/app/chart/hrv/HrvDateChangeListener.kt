/*
 * Rebuilds the day view of HRV whenever the selected date changes. It reads the day's HRV records
 * for the current device and splits them into 24 hourly entries, each with the lowest and highest
 * positive reading and runs of close values. It gathers the day's extremes, sum, average and
 * latest value into fields on the fragment. It then sets the chart colours, clears any selected
 * point, hands the chart the new entries together with a fresh HrvChartNumberListener that reads
 * the same heartRateEntries list, and fills the summary texts and HRV level. The stats fields are
 * reset first because the loop below only adds to them or compares against them.
 */
package app.chart.hrv

import android.graphics.Color
import android.text.TextUtils
import android.widget.RelativeLayout
import com.dradanor.db.model.HrvModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentLannoRiaDayBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.lannoRia.day.LannoRiaDayFragment
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class HrvDateChangeListener(val boDetailDayFragment: LannoRiaDayFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)
        boDetailDayFragment.selectedDate = date
        boDetailDayFragment.hrvMin = 0
        boDetailDayFragment.hrvMax = 0
        boDetailDayFragment.hrvAverage = 0
        boDetailDayFragment.hrvCount = 0
        val list: List<HrvModel?> = HealthRecordQuery.getHrvsForDay(
            AccountManager.getSettingsManager().getDeviceInfo().mac,
            date,
            true
        )
        // Cleared before refilling so the list ends with exactly 24 entries, one per hour, where
        // the index equals the hour.
        boDetailDayFragment.heartRateEntries.clear()
        var positiveCount: Int = 0
        // Each hour scans the whole day list again, so a record lands only in the bucket of the
        // hour DateUtils reports for it.
        for (i in 0..23) {
            val heartRates: MutableList<HrvModel?> = ArrayList<HrvModel?>()
            for (hrvModel in list) {
                val calendar: Calendar = Calendar.getInstance()
                // time (seconds) is scaled by 1000 before use as epoch milliseconds.
                calendar.setTimeInMillis((hrvModel!!.time * 1000).toLong())
                if (DateUtils.getHourOfDay(calendar.time) == i) {
                    heartRates.add(hrvModel)
                }
            }
            val heartRateValues: MutableList<Int?> = ArrayList<Int?>()
            for (model in heartRates) {
                // Zero and negative readings are left out of min, max, sum and count. They stay in
                // heartRates, though, and still take part in the range grouping below.
                val hrv: Int = model!!.hrv
                (if (hrv <= 0) null else hrv)?.let { heartRateValues.add(it) }
            }
            // Both are null when the hour has no positive reading. The entry then stores 0 for
            // each, which the chart listener treats as an empty hour.
            val min: Int? = heartRateValues.stream()
                .min(Comparator { obj: Int?, anotherInteger: Int? ->
                    obj!!.compareTo(
                        anotherInteger!!
                    )
                })
                .orElse(null)
            val max: Int? = heartRateValues.stream()
                .max(Comparator { obj: Int?, anotherInteger: Int? ->
                    obj!!.compareTo(
                        anotherInteger!!
                    )
                })
                .orElse(null)

            val listHeartRates: ArrayList<ListHeartRate> = ArrayList<ListHeartRate>()
            var j: Int = 0
            // When the next reading joins, j moves to it, so the next range starts after the last
            // absorbed reading. For 40, 43, 50, 44 this gives the ranges 40 to 43, 50 and 44.
            while (j < heartRates.size) {
                var startValue = heartRates[j]!!.hrv
                var endValue = heartRates[j]!!.hrv
                // extends the range with each next reading that differs by less than 5 from the one before it
                var k: Int = j + 1
                val heartRateCount: Int = heartRates.size
                while (k < heartRateCount) {
                    if (Math.abs(heartRates[k]!!.hrv - heartRates[j]!!.hrv) < 5) {
                        startValue = minOf(startValue, heartRates[k]!!.hrv)
                        endValue = maxOf(endValue, heartRates[k]!!.hrv)
                        j = k
                    } else {
                        break
                    }
                    k++
                }
                j++
                listHeartRates.add(ListHeartRate(i, startValue, endValue))
            }
            boDetailDayFragment.heartRateEntries.add(
                HeartRateEntry(
                    i,
                    min ?: 0,
                    max ?: 0,
                    listHeartRates
                )
            )

            // hrvMax ends up holding the lowest hourly minimum of the day, with 0 meaning none
            // found yet. For hourly minimums 38, 45 and 31 it steps to 38, stays, then drops to
            // 31.
            if (min != null) {
                if (min < boDetailDayFragment.hrvMax || boDetailDayFragment.hrvMax == 0) {
                    boDetailDayFragment.hrvMax = min
                }
            }
            // hrvMin mirrors this and ends up holding the highest hourly maximum, since any
            // positive value beats its starting 0. The texts below read the two crosswise, so
            // tvMaxHrv shows hrvMin.
            if (max != null) {
                if (max > boDetailDayFragment.hrvMin) {
                    boDetailDayFragment.hrvMin = max
                }
            }
            // Until the division below, hrvAverage holds the running sum of the day's positive
            // readings.
            boDetailDayFragment.hrvAverage += heartRateValues.stream()
                .mapToInt { s: Int? -> s!! }
                .sum()
            positiveCount += heartRateValues.size
        }
        // With no records the average and latest value stay 0. With records but none positive,
        // positiveCount stays 0 and the division is skipped, leaving the average at 0.
        if (!list.isEmpty()) {
            // This is integer division over the day's positive readings only, the same ones that
            // make up the sum. Readings 40, 61 and 0 give 101 / 2 = 50.
            if (positiveCount > 0) {
                boDetailDayFragment.hrvAverage /= positiveCount
            }
            // The query returns the day newest first: its first record is shown as the latest
            // reading and drives the HRV level.
            boDetailDayFragment.hrvCount = list.first()!!.hrv
        }

        // A non-empty global text colour tints the three chart parts alike, and parseColor throws
        // on a string it cannot read. With an empty colour only the line colour is set here; the
        // other two are not touched.
        if (boDetailDayFragment.getglobalTextColor1() != "") {
            val rightColor: String? = boDetailDayFragment.getglobalTextColor1()
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView.setRightColorBottom(
                if (rightColor != "" && !TextUtils.isEmpty(rightColor)) Color.parseColor(rightColor) else Color.WHITE
            )
            val leftColor: String? = boDetailDayFragment.getglobalTextColor1()
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView.setSelectLeftColor(
                if (leftColor != "" && !TextUtils.isEmpty(leftColor)) Color.parseColor(leftColor) else Color.WHITE
            )
            val lineColor: String? = boDetailDayFragment.getglobalTextColor1()
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView.setLineColor(
                if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
            )
        } else {
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView.setLineColor(
                boDetailDayFragment.getResources()
                    .getColor(ColorRes.chartViewRed)
            )
        }


        (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView
            .setSelectRightColor(boDetailDayFragment.getResources().getColor(ColorRes.chartViewRed))
        // A new Ref per date change means the new listener starts with no popup to remove. The old
        // popup goes with removeAllViews just below.
        val linearLayout: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        val rvChart: RelativeLayout = (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).rlHrDetailsTitle2
        // Clears every child of the popup container, and the selection texts reset to dashes, so
        // no point picked on the previous day stays shown.
        rvChart.removeAllViews()
        (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvSelectValue.setText("--")
        (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvSelectTime.setText("--")
        (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView
            .setList(boDetailDayFragment.heartRateEntries, 0)
        (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView
            .setListener(HrvChartNumberListener(rvChart, linearLayout, boDetailDayFragment))
        (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).chartView.setDate(date)
        // hrvMin stays 0 only when the day had no positive reading, so all four summary texts then
        // show a dash.
        if (boDetailDayFragment.hrvMin == 0) {
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvMaxHrv.setText("-")
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvMinHrv.setText("-")

            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvAverageHrv.setText("-")
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvLatestHrv.setText("-")
        } else {
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvMaxHrv.setText(boDetailDayFragment.hrvMin.toString())
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvMinHrv.setText(boDetailDayFragment.hrvMax.toString())

            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvAverageHrv.setText(boDetailDayFragment.hrvAverage.toString())
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).tvLatestHrv.setText(boDetailDayFragment.hrvCount.toString())
        }
        // The level is drawn from hrvCount, the newest record's raw value, even when the summary
        // shows dashes.
        CommonUtils.showHrvLevel(
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).hrvStatus,
            null,
            boDetailDayFragment.hrvCount,
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).hrvStatusIndicator,
            (boDetailDayFragment.mBind as FragmentLannoRiaDayBinding).hrvStatusHint
        )
    }
}
