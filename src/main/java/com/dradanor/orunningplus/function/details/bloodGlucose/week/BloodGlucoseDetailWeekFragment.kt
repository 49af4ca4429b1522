/*
 * Shows one week of blood glucose readings as a seven-bar chart of daily averages, with text for
 * the highest and lowest daily average and the weekly average. When the fragment lazily loads,
 * loadWeekData fills the shared barEntries and xLabels and writes the stat texts, and only then
 * does setupChart bind those entries to the chart, so the two must run in that order. A
 * "TodayDate" event replaces currentDate and passes it to setWeekTime on mBind.c. The click
 * handlers on b and m post "TodayStart" and "TodayEnd" events. Event registration lasts from
 * onStart to onStop.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentBloodGlucoseDeatailWeekBinding
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomBarChartRender

import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date

import app.callbacks.Subscribe

import app.bloodglucose.BloodGlucoseDateListener

import app.util2.PackageUtils

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import event.EventMessage

import com.dradanor.orunningplus.utils.DateFormatUtils

import res.StringRes

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class BloodGlucoseDetailWeekFragment : BaseFragment<FragmentBloodGlucoseDeatailWeekBinding>(), OnChartValueSelectedListener {
    /**
     * After each loadWeekData call this holds exactly seven entries, at x = 0 to 6, one per day.
     * setupChart hands this same list to the chart's data set.
     */
    val barEntries = ArrayList<BarEntry>()
    /**
     * Holds seven day labels plus an empty eighth slot, which matches the x axis running to 7.
     */
    val xLabels = arrayOfNulls<String>(8)
    /**
     * Starts as the current time and is replaced by each TodayDate event.
     */
    var currentDate: Date

    init {
        ManagerHolder.getSettingsManager()
        HealthDataManager.getInstance().initialize()
        currentDate = Date()
        ManagerHolder.getSettingsManager().getUserSettings().getSelectedDate()
    }

    override fun getLayoutId() = LayoutIds.fragment_blood_glucose_deatail_week

    override fun initInjector() {}

    override fun initView() {
        // Theme colors are applied only when a global text color is configured; otherwise the
        // layout's own colors stay.
        if (getglobalTextColor1() != "") {

            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.e.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            val backGroundColorLists = getBackGroundColorLists()
            // Two configured colors give a left-to-right gradient; any other case falls back to a
            // solid fill from the first entry.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.d.background = gradientDrawable
            } else {
                mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        mBind.c.listener = BloodGlucoseDateListener(this)
        // b is made visible only when either stored flag is true; otherwise its visibility from
        // the layout is left unchanged.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean(
                "device_ring",
                false
            )
        ) {
            mBind.b.visibility = View.VISIBLE
        }
        mBind.b.setOnClickListener {
            EventBus.getDefault().post(EventMessage("TodayStart"))
        }
        mBind.m.setOnClickListener {
            EventBus.getDefault().post(EventMessage("TodayEnd"))
        }
    }

    /**
     * Order matters: setupChart reads the barEntries and xLabels that loadWeekData has just
     * filled.
     */
    override fun lazyLoadData() {
        loadWeekData(currentDate)
        setupChart()
    }

    override fun viewResume() {

    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    /**
     * Only the TodayDate message is handled and all others are ignored; the cast expects the event
     * data to be a Date.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        when (event.message) {
            "TodayDate" -> {
                currentDate = event.data as Date
                mBind.c.setWeekTime(currentDate)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    override fun onNothingSelected() {
    }

    /**
     * The first day of the week comes from the time_format_week preference applied to currentDate:
     * 0 uses getStartWeek, 1 or a missing value uses getMondayWeek, and any other value uses
     * getSundayWeek. The records themselves come from a query on the date argument.
     */
    fun loadWeekData(date: Date) {
        DateUtils.getMondayWeek(currentDate)
        var weekToDate = if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 0
        ) DateUtils.getStartWeek(currentDate) else if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 1
        ) {
            DateUtils.getMondayWeek(
                currentDate
            )
        } else DateUtils.getSundayWeek(currentDate)

        val list = HealthRecordQuery.queryBloodGlucoseByDay(date)
        GeoLogUtils.logDebug("周数据查询==  $list++${date.toString()}")
        barEntries.clear()
        var position: Int
        var sum = 0f
        val listYears = mutableListOf<BloodGlucoseModel>()
        var max = 0f
        var min = 0f
        var average = 0f
        var weekSum = 0.0
        var weekCount = 0
        // one bar per day of the week; label slot 7 stays empty
        for (i in 0..6) {
            xLabels[i] = (StringBuilder().append(DateUtils.getWeekStrOfYear(weekToDate))
                .append("/").append(DateUtils.getDayOfYear(weekToDate))).toString()
            // Records are matched to a day by comparing getDayValue of that day with getDayValue
            // of each record's time, which is stored in seconds and multiplied by 1000 to get
            // milliseconds.
            position = DateFormatUtils.getDayValue(weekToDate)
            list.filter { DateFormatUtils.getDayValue(Date(it.time * 1000)) == position }
                .forEachIndexed { _, show ->
                    listYears.add(show)
                    val count = if (show.bloodGlucose > 0) 1f else 0f
                    GeoLogUtils.logDebug("血糖周数据查询=sumCount${count} ")
                    // sum counts the positive readings, but it is used only in log output.
                    sum += count
                }

            var bloodSum = 0.0
            listYears.forEach {
                bloodSum += it.bloodGlucose.toDouble()
            }

            // A day gets an average bar only if its readings add up to more than zero. A day with
            // no readings, or only zeros, gets a zero bar and adds nothing to the weekly totals.
            // For example, readings of 5.0 and 7.0 give bloodSum 12.0 and a bar of 6.0, and they
            // add 12.0 to weekSum and 2 to weekCount.
            if (bloodSum > 0 && listYears.size > 0) {
                average = (bloodSum / listYears.size).toFloat()
                weekSum += bloodSum
                weekCount += listYears.size
                barEntries.add(BarEntry(i.toFloat(), average))
                // Zero serves as the unset marker, so the first day with data seeds both max and
                // min with its own average.
                if (max == 0f) max = average
                if (min == 0f) min = average
                max = if (max < average) average else max
                min = if (min > average) average else min
                GeoLogUtils.logDebug("血糖周数据查询==  ${min}+${max}+$bloodSum+$sum+${listYears.size}")
            } else {
                barEntries.add(BarEntry(i.toFloat(), 0f))
            }
            // Moves to the next day and empties the per-day list, so readings don't carry over
            // into the next bar.
            weekToDate = DateUtils.getDayLateDate(weekToDate)
            listYears.clear()
        }
        xLabels[7] = ""
        val bloodGlucoseUnit =
            OSportApplication.appContext.getString(StringRes.blood_glucose_unit)
        // If no day had data, both values are still zero and placeholder texts are shown.
        if (max == 0f || min == 0f) {
            setStatTexts(
                "00.0 $bloodGlucoseUnit",
                "00.0 $bloodGlucoseUnit", "00.0 $bloodGlucoseUnit"
            )
        } else {
            // Max and min are taken over daily averages, but the average divides all readings by
            // their count, so days with more readings weigh more. For example, day A with 5.0 and
            // 7.0 and day B with 9.0 give max 9.0, min 6.0 and average 21.0 / 3 = 7.0, not 7.5.
            setStatTexts(
                "${floorToOneDecimal(max)} $bloodGlucoseUnit", "${floorToOneDecimal(min)} $bloodGlucoseUnit"
                , "${floorToOneDecimal((weekSum / weekCount).toFloat())}  $bloodGlucoseUnit"
            )
        }
    }

    companion object {
        /**
         * Rounds down toward negative infinity at one decimal place: 6.79 becomes "6.7" and then
         * 6.7f, while 6.0 formats as "6" and returns 6.0. Float.toBigDecimal goes through the
         * float's string form, so 6.7f stays 6.7 instead of flooring a binary approximation to
         * 6.6. Replacing the comma covers locales whose decimal separator is a comma, because
         * toFloat parses only a dot.
         */
        fun floorToOneDecimal(number: Float): Float {
            val format = DecimalFormat("#.#")
            format.roundingMode = RoundingMode.FLOOR
            val replace = format.format(number.toBigDecimal()).replace(",", ".")
            return replace.toFloat()
        }
    }

    /**
     * Configures the chart on every call. If the chart already has a data set, it swaps in
     * barEntries and notifies the chart; it builds a new data set only the first time.
     */
    fun setupChart() {
        val chart = mBind.a
        chart.setOnChartValueSelectedListener(this)

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.isScaleXEnabled = false
        chart.description.isEnabled = false
        chart.setMaxVisibleValueCount(24)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        val renderer = CustomBarChartRender(chart, chart.animator, chart.viewPortHandler)
        renderer.setRadius(30)
        chart.renderer = renderer

        val xAxis = chart.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.resetLabels()
        xAxis.setLabelCount(15)
        // The range from -0.5 to 7 leaves half a slot of margin before day 0 and room after day 6.
        xAxis.setAxisMaximum(7f)
        xAxis.setAxisMinimum(-0.5f)
        xAxis.valueFormatter = OslSleepMonthAxisFormatter(7, xLabels)
        if (getglobalTextColor1() != ""){
            xAxis.textColor = if (getglobalTextColor1() == "" || TextUtils.isEmpty(getglobalTextColor1())) Color.WHITE else Color.parseColor(getglobalTextColor1())
            xAxis.axisLineColor = if (getglobalTextColor1() == "" || TextUtils.isEmpty(getglobalTextColor1())) Color.WHITE else Color.parseColor(getglobalTextColor1())
        }
        val leftAxis = chart.axisLeft
        leftAxis.setLabelCount(10, false)
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 10f
        // The value axis is fixed at 0 to 15 and is not scaled to the data.
        leftAxis.setAxisMinimum(0f)
        leftAxis.setAxisMaximum(15f)
        leftAxis.enableGridDashedLine(5f, 5f, 0f)
        if (getglobalTextColor1() != ""){
            leftAxis.textColor = if (getglobalTextColor1() == "" || TextUtils.isEmpty(getglobalTextColor1())) Color.WHITE else Color.parseColor(getglobalTextColor1())
            leftAxis.gridColor = if (getThemeColor()?.globalTextColor == "" || TextUtils.isEmpty(getThemeColor()?.globalTextColor)) Color.WHITE else Color.parseColor(getThemeColor()?.globalTextColor)
            leftAxis.axisLineColor = if (getThemeColor()?.globalTextColor == "" || TextUtils.isEmpty(getThemeColor()?.globalTextColor)) Color.WHITE else Color.parseColor(getThemeColor()?.globalTextColor)
        }
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        chart.legend.isEnabled = false

        val programFilterColor = "#eb2629"
        val programFilter = Color.parseColor(programFilterColor)
        // On this path the first data set takes the new values, and both the data and the chart
        // are notified so their value bounds are recalculated before the redraw.
        if (chart.data != null && (chart.data as BarData).dataSetCount > 0) {
            val set = (chart.data as BarData).getDataSetByIndex(0) as BarDataSet
            set.setValues(barEntries)
            (chart.data as BarData).notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val set = BarDataSet(barEntries)
            set.setColor(programFilter)
            val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>()
            dataSets.add(set)
            val data = PackageUtils.createBarData(dataSets)
            // Each bar fills half of its one-unit slot.
            data.barWidth = 0.5f

            chart.data = data
        }
        // Highlighting is turned off on every data set, so tapping a bar does not highlight it.
        for (set in (chart.data as BarData).dataSets) {
            (set as IBarDataSet).isHighlightEnabled = false
        }
        chart.setFitBars(true)
        chart.invalidate()
    }

    /**
     * Writes maxVal, minVal and avgVal, in that order, to the three text views k, l and g.
     */
    fun setStatTexts(maxVal: String, minVal: String, avgVal: String) {
        mBind.k.text = maxVal
        mBind.l.text = minVal
        mBind.g.text = avgVal
    }
}
