/*
 * Rebuilds every heart-rate view of a day-detail fragment when a new date is picked. It loads that
 * day's heart-rate records for the fragment's device, buckets them by hour into 24 entries for the
 * dot chart, and derives min, max and average from the positive readings. It then reads the day's
 * resting heart rate, sorts readings into six zones set by `fragment.zones` to fill the pie chart
 * and percentage labels, and places the resting rate against `fragment.levelList` to pick a level
 * colour and progress position. All state lives on the fragment: its date and summary fields are
 * reset first and written before any view that reads them is filled.
 */
package zennevik.day

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.PieEntry
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.RestingHrModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.heartDetails.day.ZenneVikDayFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import app.dispatch3.DateRangeUtils
import app.reminder.ViewHelper
import app.helpers.SharedHelpers
import app.database.RealmDatabase
import io.realm.kotlin.query.Sort
import res.StringRes
import textformat.TextFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.PieData

/**
 * Listener bound to one fragment; it writes that fragment's public fields and its bound views
 * directly, so the fragment must have its binding (`mBind`), `zones` and `levelList` ready before
 * any date change reaches here.
 */
class ZenneVikDayDateListener(
    val fragment: ZenneVikDayFragment
) : DateSelectView.onDateChageListener {
    /**
     * Each call recomputes everything from the stored records for `date`. Nothing from an earlier
     * call survives except what is explicitly reset or cleared below, so calling twice with the
     * same date yields the same screen.
     */
    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)
        fragment.date = date
        // 初始化所有心率表相关变量
        fragment.maxHeartRate = 0
        fragment.minHeartRate = 0
        fragment.avgHeartRate = 0
        fragment.restingHeartRate = 0

        // `realm` holds this device's heart-rate records for the selected day. It is read twice
        // below: once per hour for the bucketing, and once for the day-wide values that also feed
        // the zone counts.
        var realm = HealthRecordQuery.getHeartRatesForDay(fragment.mac, date, true)

        // 1. 创建每小时心率数据
        val heartRateEntries = fragment.heartRateEntries
        // The entry list belongs to the fragment and is reused across date changes. Without this
        // clear, each new date would append another 24 entries behind the old ones.
        heartRateEntries.clear()

        // Builds exactly 24 buckets, hours 0 to 23. Each hour scans every record, so the work is
        // 24 times the record count.
        for (hour in 0..23) {
            val hourSamplesModel: MutableList<HeartRateModel> = ArrayList()
            for (rate in realm) {
                val cal = Calendar.getInstance()
                // Record times are in seconds, so they are multiplied by 1000 before being set as
                // milliseconds on the calendar. The `1000L` keeps the product in Long range.
                cal.timeInMillis = rate.time * 1000L
                if (DateUtils.getHourOfDay(cal.time) == hour) {
                    hourSamplesModel.add(rate)
                }
            }
            // Zero or negative readings are dropped. An hour with no positive reading gets min 0
            // and max 0. For example, readings 0, 72 and 65 in one hour give values [72, 65], so
            // min is 65 and max is 72.
            val values = hourSamplesModel.mapNotNull {
                it.heartRate
                    .takeIf { it > 0 }
            }
            val minVal = values.minOrNull()
            val maxVal = values.maxOrNull()
            val hourSamples: MutableList<ListHeartRate> = ArrayList()

            heartRateEntries.add(
                HeartRateEntry(
                    hour,
                    minVal ?: 0,
                    maxVal ?: 0,
                    hourSamples
                )
            )
        }


        /////////////////////////////////////////////////////////////////////////////////////
        // 2. 查询静息心率
        val timestamp = fragment.date
        val restingHeartRateList = if (ViewHelper.isCurrentUserId("DEVICE_OPLAYER")) {
            ViewHelper.queryAsList<RestingHrModel>(
                RealmDatabase.db.query(
                    RestingHrModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    fragment.mac,
                    DateRangeUtils.startOfDay(timestamp),
                    DateRangeUtils.endOfDay(timestamp)
                ),
                Sort.DESCENDING
            )
        } else {
            ViewHelper.queryAsList<RestingHrModel>(
                RealmDatabase.db.query(
                    RestingHrModel::class,
                    "mac == $0 AND time >= $1 AND time <= $2",
                    fragment.mac,
                    DateRangeUtils.startOfDay(timestamp),
                    DateRangeUtils.endOfDay(timestamp)
                ),
                Sort.DESCENDING
            )
        }
        // If the query finds nothing, `restingHeartRate` keeps the 0 set above. That 0 later shows
        // "--" and hides the level label.
        restingHeartRateList.firstOrNull()
            ?.let {
                fragment.restingHeartRate = it.restingHr
            }
        ////////////////////////////计算////////////////////////////////////

        val values = realm.mapNotNull {
            it.heartRate
                .takeIf { it > 0 }
        }
        // Day-wide figures use only positive readings, and an empty list gives 0 for all three.
        // The average is truncated by `toInt`: readings 70 and 71 average 70.5 and show 70.
        fragment.minHeartRate = values.minOrNull() ?: 0
        fragment.maxHeartRate = values.maxOrNull() ?: 0
        fragment.avgHeartRate = if (values.isEmpty()) 0 else values.average().toInt()

        // 修改颜色
        if (fragment.getglobalTextColor1() != "") {
            // The custom text colour is a string passed to `Color.parseColor`. It must be a form
            // that method accepts, such as "#RRGGBB", or the call throws IllegalArgumentException.
            // Here it tints three chart colours.
            fragment.mBind.punctateChartView.setRightColorBottom(
                if (fragment.getglobalTextColor1() == "" || TextUtils.isEmpty(fragment.getglobalTextColor1())) {
                    Color.WHITE
                } else {
                    Color.parseColor(fragment.getglobalTextColor1())// 将十六进制颜色代码转为Int
                }
            )
            fragment.mBind.punctateChartView.setSelectLeftColor(
                if (fragment.getglobalTextColor1() == "" || TextUtils.isEmpty(fragment.getglobalTextColor1())) {
                    Color.WHITE
                } else {
                    Color.parseColor(fragment.getglobalTextColor1())// 将十六进制颜色代码转为Int
                }
            )
            fragment.mBind.punctateChartView.setLineColor(
                if (fragment.getglobalTextColor1() == "" || TextUtils.isEmpty(fragment.getglobalTextColor1())) {
                    Color.WHITE
                } else {
                    Color.parseColor(fragment.getglobalTextColor1())// 将十六进制颜色代码转为Int
                }
            )
        } else {
            // Without a custom colour, only the line colour is set (to the red heart colour). The
            // bottom-right and select-left colours keep whatever the chart already had.
            fragment.mBind.punctateChartView.setLineColor(fragment.getResources().getColor(ColorRes.red_heart_color))
        }
        // The right-hand selection colour is set to the red heart colour in both cases.
        fragment.mBind.punctateChartView.setSelectRightColor(fragment.getResources().getColor(ColorRes.red_heart_color))

        //给图标添加数据
        val selectPosition = Ref.ObjectRef<View?>()
        // The title row is emptied and the selected time and value reset to "--", so a selection
        // made on the previous date is not left on screen. `selectPosition` starts empty and is
        // handed to the new listener.
        val llChart = fragment.mBind.rlHrDetailsTitle2
        llChart.removeAllViews()
        fragment.mBind.tvSelectTime.setText("--")
        fragment.mBind.tvSelectValue.setText("--")
        fragment.mBind.punctateChartView.setList(fragment.heartRateEntries, 0)
        fragment.mBind.punctateChartView.setListener(
            ChartListener(
                llChart,
                selectPosition,
                fragment
            )
        )
//设置心率数据
        if (fragment.maxHeartRate == 0) {
            // A max of 0 means the day had no positive reading, so max, min and average all show
            // "-". The resting value uses "--" for its own empty case.
            fragment.mBind.tvMaxHeartRate.setText("-")
            fragment.mBind.tvMinHeartRate.setText("-")
            fragment.mBind.tvAvgHeartRate.setText("-")
        } else {
            fragment.mBind.tvMaxHeartRate.setText(fragment.maxHeartRate.toString() + "")
            fragment.mBind.tvMinHeartRate.setText(fragment.minHeartRate.toString() + "")
            fragment.mBind.tvAvgHeartRate.setText(fragment.avgHeartRate.toString() + "")
        }
        if (fragment.restingHeartRate == 0) {
            // A resting rate of 0 means no resting record for the day. The level label is hidden
            // here and is also given the grey "-" state further down.
            fragment.mBind.tvRestingHeartRate.setText("--")
            fragment.mBind.tvRestingLevel.setVisibility(View.GONE)
        } else {
            fragment.mBind.tvRestingHeartRate.setText(fragment.restingHeartRate.toString() + "")
            fragment.mBind.tvRestingLevel.setVisibility(View.VISIBLE)
        }
        // Visibility of the level row depends only on the stored boolean "resting_heart_rate",
        // which defaults to false when unset. It does not depend on whether a resting value
        // exists.
        val blLevel = SharedPrefsUtils.getBoolean(
            "resting_heart_rate",
            false
        )
        fragment.mBind.llLevel.setVisibility(if (blLevel) View.VISIBLE else View.GONE)

        // `zoneNameList` holds colour ints that run parallel to `values1`. Whenever a slice is
        // added to `values1`, its colour must be added here at the same position, or slices get
        // the wrong colours.
        val zoneNameList = ArrayList<Int>()
        val values1: MutableList<PieEntry> = ArrayList<PieEntry>()

        AppLogger.logDebug("输出valval Day=￥$realm")

        var ratePercent5 =
            0 // val >= zones[4]
        var ratePercent4 =
            0 //zones[4] > val && zones[3]<= val
        var ratePercent3 =
            0 //zones[3] > val && zones[2]<= val
        var ratePercent2 =
            0 //zones[2] > val && zones[1]<= val
        var ratePercent1 =
            0 //zones[1] > val && zones[0]<= val
        var ratePercent0 =
            0 //zones[0] > val

        // This loop counts the positive readings the min, max and average use. The zones list
        // needs at least five ascending thresholds, or the indexing fails.
        for (value in values) {
            // Worked example with zones [100, 120, 140, 160, 180]: 185 counts toward
            // `ratePercent5`, 150 toward `ratePercent3`, 120 toward `ratePercent2`, and 90 toward
            // `ratePercent0`. Each value lands in exactly one counter.
            if (value >= fragment.zones[4].toInt()) {
                ratePercent5++
            } else if (fragment.zones[3].toInt() <= value && value < fragment.zones[4].toInt()) {
                ratePercent4++
            } else if (fragment.zones[2].toInt() <= value && value < fragment.zones[3].toInt()) {
                ratePercent3++
            } else if (fragment.zones[1].toInt() <= value && value < fragment.zones[2].toInt()) {
                ratePercent2++
            } else if (fragment.zones[0].toInt() <= value && value < fragment.zones[1].toInt()) {
                ratePercent1++
            } else {
                ratePercent0++
            }

        }
        // Because every value hits exactly one branch, this total equals the number of positive
        // readings for the day.
        val heartRateAll =
            ratePercent5 + ratePercent4 + ratePercent3 + ratePercent2 + ratePercent1 + ratePercent0


        // With no positive readings, the pie shows a single grey slice of 100 and every zone label
        // shows "-%".
        if (heartRateAll == 0) {
            values1.clear()
            values1.add(
                PieEntry(
                    100f
                )
            )
            zoneNameList.add(
                ContextCompat.getColor(OSportApplication.getContext(), ColorRes.gray_heart_color)
            )
            fragment.mBind.tvZonePercent0.setText("-%")
            fragment.mBind.tvZonePercent1.setText("-%")
            fragment.mBind.tvZonePercent2.setText("-%")
            fragment.mBind.tvZonePercent3.setText("-%")
            fragment.mBind.tvZonePercent4.setText("-%")
            fragment.mBind.tvZonePercent5.setText("-%")
        } else {
            // Percentages for zones 1 to 5 use integer division, so each is rounded down. These
            // holders keep those rounded values so zone 0 can take the remainder.
            var baseHeartRatePercent = 0
            var fatBurnPercent = 0
            var aerobicPercent = 0
            var anaerobicPercent = 0
            var peakZonePercent = 0

            // A zone with a zero count adds no slice and its label shows "0%". The pie therefore
            // holds only the non-empty zones, in the order 1, 2, 3, 4, 5, then 0.
            if (ratePercent1 != 0) {
                val percent1 = ratePercent1 * 100 / heartRateAll
                baseHeartRatePercent = percent1
                values1.add(
                    PieEntry(
                        percent1.toFloat()
                    )
                )
                zoneNameList.add(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.gray_heart_color)
                )
                TextFormatter.setTextWithSuffix(percent1, "%", fragment.mBind.tvZonePercent1)
            } else {
                fragment.mBind.tvZonePercent1.setText("0%")
            }

            if (ratePercent2 != 0) {
                val percent2 = ratePercent2 * 100 / heartRateAll
                fatBurnPercent = percent2
                values1.add(
                    PieEntry(
                        percent2.toFloat()
                    )
                )
                zoneNameList.add(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.scale_nomal)
                )
                TextFormatter.setTextWithSuffix(percent2, "%", fragment.mBind.tvZonePercent2)
            } else {
                fragment.mBind.tvZonePercent2.setText("0%")
            }

            if (ratePercent3 != 0) {
                val percent3 = ratePercent3 * 100 / heartRateAll
                aerobicPercent = percent3
                values1.add(
                    PieEntry(
                        percent3.toFloat()
                    )
                )
                zoneNameList.add(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.dial_design_gree)
                )
                TextFormatter.setTextWithSuffix(percent3, "%", fragment.mBind.tvZonePercent3)
            } else {
                fragment.mBind.tvZonePercent3.setText("0%")
            }

            if (ratePercent4 != 0) {
                val percent4 = ratePercent4 * 100 / heartRateAll
                anaerobicPercent = percent4
                values1.add(
                    PieEntry(
                        percent4.toFloat()
                    )
                )
                zoneNameList.add(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.scale_medium)
                )
                TextFormatter.setTextWithSuffix(percent4, "%", fragment.mBind.tvZonePercent4)
            } else {
                fragment.mBind.tvZonePercent4.setText("0%")
            }

            if (ratePercent5 != 0) {
                val percent5 = ratePercent5 * 100 / heartRateAll
                peakZonePercent = percent5
                values1.add(
                    PieEntry(
                        percent5.toFloat()
                    )
                )
                zoneNameList.add(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.scale_high)
                )
                TextFormatter.setTextWithSuffix(percent5, "%", fragment.mBind.tvZonePercent5)
            } else {
                fragment.mBind.tvZonePercent5.setText("0%")
            }
            if (ratePercent0 != 0) {
                // Zone 0 takes whatever is left after zones 1 to 5, so the slices add up to 100.
                // Example: three readings, one each in zones 0, 1 and 2, give 33 and 33 for zones
                // 1 and 2, and zone 0 gets 100 - 66 = 34.
                val percent0 =
                    100 - (baseHeartRatePercent + fatBurnPercent + aerobicPercent + anaerobicPercent + peakZonePercent)
                values1.add(
                    PieEntry(
                        percent0.toFloat()
                    )
                )
                zoneNameList.add(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorLgray)
                )
                TextFormatter.setTextWithSuffix(percent0, "%", fragment.mBind.tvZonePercent0)
            } else {
                // With zone 0 empty, a colour is still added but no slice is. The colour list then
                // ends with one extra entry, and since the chart picks colours by slice index,
                // that extra entry is never drawn.
                zoneNameList.add(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorLgray)
                )
                fragment.mBind.tvZonePercent0.setText("0%")
            }
        }

        //饼图
        val pieChart = fragment.mBind.pieChart
        // Slices and colours are paired by index, so `values1` and `zoneNameList` must be in
        // matching order at this point.
        val dataSet = com.github.mikephil.charting.data.PieDataSet(values1, "Label")
        dataSet.colors = zoneNameList

        val data: PieData = com.github.mikephil.charting.data.PieData(dataSet)
        val desc = com.github.mikephil.charting.components.Description()
        desc.isEnabled = false
        pieChart.setDescription(desc)
        // The chart is drawn as a ring: a transparent hole at 70 percent of the radius, no
        // translucent inner circle, and a start angle turned by -15 degrees.
        pieChart.setTransparentCircleRadius(0f)
        pieChart.setRotationAngle(-15f)
        pieChart.setHoleRadius(70f)
        pieChart.setHoleColor(Color.TRANSPARENT)

        // Values are drawn outside the slices with transparent connector lines, so only the
        // numbers show next to each ring segment, with 3 of spacing between slices.
        dataSet.setValueLinePart1OffsetPercentage(80f)
        dataSet.setValueLineColor(Color.TRANSPARENT)
        dataSet.setYValuePosition(com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE)
        dataSet.setSliceSpace(3f)

        pieChart.getLegend().isEnabled = false
        // The chart animates along Y for 1400 ms. Rotation, tap highlighting, entry labels, centre
        // text and the legend are all turned off, so the ring is display-only.
        pieChart.animateY(1400)
        pieChart.setRotationEnabled(false)
        pieChart.setHighlightPerTapEnabled(false)
        pieChart.setDrawEntryLabels(false)
        pieChart.setDrawCenterText(false)
        data.notifyDataChanged()
        // The entries already hold percentages that add up to 100. They are drawn as white 11-size
        // text using the percent formatter.
        data.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(android.graphics.Color.WHITE)
        pieChart.setData(data)
        // `postInvalidate` queues a redraw so the chart picks up the new data set.
        pieChart.postInvalidate()

        // The dot chart is told which day it now shows. Its data was already given through
        // `setList` above.
        fragment.mBind.punctateChartView.setDate(date)

        val tvAlter = fragment.mBind.tvRestingLevel
        val ivAlter = fragment.mBind.tvRestingLevel
        val restingHeartRate = fragment.restingHeartRate
        // `levelList` must hold at least four ascending thresholds. Each comparison is a strict
        // less-than, so a value equal to a threshold falls into the next band up. Example with
        // [50, 60, 70, 80]: a resting rate of 60 is not below 60 but is below 70, which gives the
        // good band and progress 49.
        val levelList = fragment.levelList

        // 根据心率值确定等级和进度
        val progress: Int
        // 0 means no resting record was found for the day. The label gets "-" in light grey, and
        // progress goes to the bar's start.
        if (restingHeartRate == 0) {
            tvAlter?.text = "-"
            ivAlter?.let {
                SharedHelpers.setThemeColor(
                    OSportApplication.Companion,
                    ColorRes.colorLgray,
                    it
                )
            }

            progress = 0
        } else if (restingHeartRate < levelList[0].toInt()) {
            // 慢（小于第一档下限）
            tvAlter?.let {
                com.veepoo.protocol.OneLineHelpers.q(
                    OSportApplication.Companion,
                    StringRes.resting_heartrate_level_slow,
                    "getString(...)",
                    it
                )
            }
            ivAlter?.let {
                SharedHelpers.setThemeColor(
                    OSportApplication.Companion,
                    ColorRes.colorLgreen,
                    it
                )
            }
            progress =
                10 // 小于第一档下限时显示10%
        } else if (restingHeartRate < levelList[1].toInt()) {
            // 优秀（在第一档区间内）
            tvAlter?.let {
                com.veepoo.protocol.OneLineHelpers.q(
                    OSportApplication.Companion,
                    StringRes.resting_heartrate_level_excellent,
                    "getString(...)",
                    it
                )
            }
            ivAlter?.let {
                SharedHelpers.setThemeColor(
                    OSportApplication.Companion,
                    ColorRes.colorLblue,
                    it
                )
            }
            progress = 33
        } else if (restingHeartRate < levelList[2].toInt()) {
            // 良好（在第二档区间内）
            tvAlter?.let {
                com.veepoo.protocol.OneLineHelpers.q(
                    OSportApplication.Companion,
                    StringRes.resting_heartrate_level_good,
                    "getString(...)",
                    it
                )
            }
            ivAlter?.let {
                SharedHelpers.setThemeColor(
                    OSportApplication.Companion,
                    ColorRes.chartViewPurple,
                    it
                )
            }
            progress = 49
        } else if (restingHeartRate < levelList[3].toInt()) {
            // 稍快（在第三档区间内）
            tvAlter?.let {
                com.veepoo.protocol.OneLineHelpers.q(
                    OSportApplication.Companion,
                    StringRes.resting_heartrate_level_faster,
                    "getString(...)",
                    it
                )
            }
            ivAlter?.let {
                SharedHelpers.setThemeColor(
                    OSportApplication.Companion,
                    ColorRes.colorSportRunInDoor,
                    it
                )
            }
            progress = 71
        } else {
            // 过快
            tvAlter?.let {
                com.veepoo.protocol.OneLineHelpers.q(
                    OSportApplication.Companion,
                    StringRes.resting_heartrate_level_toofast,
                    "getString(...)",
                    it
                )
            }
            ivAlter?.let {
                SharedHelpers.setThemeColor(
                    OSportApplication.Companion,
                    ColorRes.colorBred,
                    it
                )
            }
            progress = 94
        }

        // 更新进度条
        fragment.mBind.levelProgressBar.setCurrX(progress)
    }
}
