/*
 * Shows one week of calorie records as a bar chart, together with the week's total, a daily
 * average and the most recent nonzero day. lazyLoadData drives the flow. loadWeekData works out
 * the week start from a stored preference, builds seven day labels and fills barEntries and
 * totalCalories. updateChart then sets up the axes and passes those entries to setChartData.
 * selectedDate is shared state: a sticky "TodayDate" event, received only while the fragment is
 * between onStart and onStop, replaces it and moves the week picker. When the running package
 * matches one fixed name, a compact layout is shown and the bars use a different color.
 */
package com.dradanor.orunningplus.function.details.caloriesDeatails.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentCaloriesDeatailWeekBinding
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import event.EventMessage
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.util2.PackageUtils
import layout.DetailLayoutListener
import calories.listeners.CaloriesWeekDateListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date

/**
 * Also acts as the chart's selection listener, but updateChart later replaces it with another
 * listener, so the two empty callbacks below are not reached through the chart.
 */
class CaloriesDetailWeekFragment : BaseFragment<FragmentCaloriesDeatailWeekBinding>(),
    OnChartValueSelectedListener {

    // 一周卡路里总和
    var totalCalories: Float = 0f

    // 表格数据
    val barEntries = ArrayList<BarEntry>()

    // 最大目标值
    val maxCalories: Float

    // 当前日期数据
    var selectedDate: Date? = Date()

    // 周标题
    val weekLabels = arrayOfNulls<String>(8)

    // 当前包名
    val packageName: String

    // 获取周表内容起始日期
    var weekStartDate: Date

    /**
     * Runs at construction, before any view exists, so the calorie goal used for the y-axis range
     * is read only once per fragment instance.
     */
    init {
        ManagerHolder.getInstance()
        // This goal later fixes the y-axis maximum at twice its value; a goal of 500 gives an axis
        // from 0 to 1000.
        maxCalories = HealthDataManager.getUserInfo().getCaloriesGoal()
        // 初始化当前包名
        packageName = PackageUtils.getPackageName(
            OSportApplication.Companion,
            DateUtils.commonUtils
        )
        weekStartDate = Date()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_calories_deatail_week
    }

    override fun initInjector() {
    }

    override fun initView() {
        // The week picker reports date changes to this fragment through the listener object.
        mBind.weekTimeView.setListener(CaloriesWeekDateListener(this))
        // Theme colors, including the chart background, are applied only when a global text color
        // is configured; otherwise the layout's own colors stay.
        if (getglobalTextColor1() != "") {
            mBind.tvTotalCalories.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLatestCalories.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvCaloriesTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvTotalTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvAvgTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )

            mBind.tvDateRange.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvTotalUnit.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvAvgUnit.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLatestTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvAvgCaloriesSmart.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLatestDate.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )

            // A gradient is built only from exactly two colors. Otherwise the first color is used,
            // or parseColorOrDefault's fallback when the list is null or empty.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            backGroundColorLists!![0]
                        ), CommonUtils.parseColorOrDefault(
                            backGroundColorLists!![1]
                        )
                    )
                )
                mBind.chartBackground.background = gradientDrawable
            } else {
                mBind.chartBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.getOrNull(0)
                    )
                )
            }

        }

        // For this one package, the title, latest-day and average blocks are hidden and the
        // compact layout is shown in their place.
        if (packageName == "com.timeproducts.limitsmart") {
            mBind.layoutLimitSmart.visibility = View.VISIBLE
            mBind.layoutTitle.visibility = View.GONE
            mBind.tvLatestDate.visibility = View.GONE
            mBind.layoutLatest.visibility = View.GONE
            mBind.layoutAverage.visibility = View.GONE
            mBind.tvTotalTitle.visibility = View.GONE
            mBind.tvAvgTitle.visibility = View.GONE
            // The listener receives this fragment and the value 5 and runs on each layout pass of
            // the chart background.
            mBind.chartBackground.viewTreeObserver
                .addOnGlobalLayoutListener(
                    DetailLayoutListener(
                        this,
                        5
                    )
                )
        }


    }

    override fun lazyLoadData() {
        // Order matters: updateChart reads the barEntries and totalCalories that loadWeekData has
        // just filled.
        loadWeekData(selectedDate!!)
        updateChart()
    }


    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    /**
     * Because the event is sticky, the last "TodayDate" posted before registration is delivered as
     * soon as onStart registers, so selectedDate is current before the data loads.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            selectedDate = event.data as Date
            mBind.weekTimeView.setWeekTime(selectedDate!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop; a date posted while stopped arrives
        // later through stickiness.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }


    override fun onNothingSelected() {
    }

    fun loadWeekData(calendar: Date) {
        // Resets every accumulator so that loading the same week again does not add its records
        // twice.
        totalCalories = 0f
        barEntries.clear()
        // "--" stays on screen when no record in the week has positive calories.
        mBind.tvLatestCalories.text = "--"
        mBind.tvLatestDate.text = "--"
        // 根据选择周范围内的数据
        var monthStartDate: Date
        // The preference "time_format_week" defaults to 1: 0 starts weeks on Sunday, 1 on Monday,
        // and any other value on Saturday.
        if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 0
        ) {
            monthStartDate = DateUtils.getWeekStartFromSunday(selectedDate!!)
        } else if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 1
        ) {
            monthStartDate = DateUtils.getWeekStartFromMonday(selectedDate!!)
        } else {
            monthStartDate = DateUtils.getWeekStartFromSaturday(selectedDate!!)
        }

        // The week start is taken from selectedDate, while the records below are queried with the
        // parameter; lazyLoadData passes selectedDate, so both refer to the same week there.
        weekStartDate = monthStartDate

        // 拿到一周的日期信息
        var dateList = ArrayList<Date>()
        // Builds the seven dates and their "month/day" labels in order; slot i is the x position
        // of that day's bar.
        for (i in 0..6) {
            dateList.add(monthStartDate)
            weekLabels[i] = (DateUtils.getMonth(monthStartDate)
                .toString() + "/" + (DateUtils.getDay(monthStartDate)
                .toString()))
            monthStartDate = DateUtils.nextDay(monthStartDate)
        }
        // The eighth label is left blank to match the x-axis, which runs to 7 with eight label
        // slots.
        weekLabels[7] = ""
        var caloriesDays = HealthRecordQuery.getStepsOfWeekRange(calendar)

        // 未匹配到日期时沿用上一条记录的位置
        var weekCount = 0.0f
        for (stepModel in caloriesDays) {
            // Record times are in seconds and are turned into milliseconds for Date.
            val weekDate = Date((stepModel.time) * 1000L)
            // Zero-calorie records still add to the total, but they add nothing to it.
            totalCalories += stepModel.calorie
            // If no day of the week matches, weekCount keeps its previous value (0 for the first
            // record), so that record is drawn at the previous position.
            dateList.forEachIndexed { index, date ->
                if (DateUtils.isSameDay(date, weekDate)) {
                    weekCount = index.toFloat()
                }
            }
            // Only positive values become bars. Example with a Monday start: Mon 0, Tue 120, Wed
            // 80 gives bars at x=1 (120) and x=2 (80) and a total of 200.
            if (stepModel.calorie  > 0f){
                barEntries.add(BarEntry(weekCount.toFloat(), stepModel.calorie.toFloat()))
                // Each positive record overwrites these labels, so the last positive record in
                // query order is shown as "latest" (Wed, 80.00, in the example).
                mBind.tvLatestCalories.text = CommonUtils.formatNumber(stepModel.calorie, "0.00").toString()
                mBind.tvLatestDate.text = DateFormatUtils.format("dd/MM", Date((stepModel.time) * 1000L)).toString()
            }


        }
        LogTags.logDebug("输出caloriesSet=" +caloriesDays+ "++"+caloriesDays.size)


    }

    fun updateChart() {
        val chart = mBind.bcCaloriesWeekDetail

        // The chart holds a single selection listener, so the next call replaces this one.
        chart.setOnChartValueSelectedListener(this)
        chart.setOnChartValueSelectedListener(BarValueSelectedListener(this, 9))
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.setScaleXEnabled(false)

        chart.getDescription().setEnabled(false)
        chart.setMaxVisibleValueCount(24)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        // The custom renderer draws the bars with a corner radius of 30.
        val renderer = CustomBarChartRender(
            chart, chart.animator,
            chart.viewPortHandler
        )
        renderer.setRadius(30) //设置圆角的半径
        chart.renderer = renderer
        val xAxis = chart.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.resetLabels()
        xAxis.setLabelCount(8)
        xAxis.axisMaximum = 7f
        // A minimum of -0.5 leaves room for the half of the 0.5-wide bar that sits left of x=0;
        // the maximum of 7 is the blank eighth slot.
        xAxis.axisMinimum = -0.5f
        // The formatter receives the weekLabels array that loadWeekData fills, so the labels
        // follow the loaded week.
        xAxis.valueFormatter = OslSleepMonthAxisFormatter(5, this.weekLabels)
        // Color.parseColor throws on a string it cannot parse, so the axis colors assume a valid
        // color string once one is set.
        if (getglobalTextColor1() !="") {
            xAxis.textColor =
                if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE
            xAxis.axisLineColor =
                if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE
        }


        val leftAxis = chart.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.setLabelCount(6, false)
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 10f
        leftAxis.setAxisMinimum(0f)
        // Bars above twice the goal go past the top of the axis.
        leftAxis.setAxisMaximum(maxCalories * 2)
        leftAxis.enableGridDashedLine(5f, 5f, 0f)
        if (getglobalTextColor1() !="") {
            leftAxis.textColor =
                if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE
            leftAxis.gridColor =
                if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftAxis.axisLineColor =
                if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(getThemeColor()?.globalTextColor) else Color.WHITE
        }

        val rightAxis = chart.getAxisRight()
        rightAxis.setEnabled(false)

        val l = chart.getLegend()
        l.setEnabled(false)


        if (packageName == "com.timeproducts.limitsmart") {
            setChartData(mBind.bcCaloriesWeekDetail, barEntries, ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.calories_deep_red))
        } else {
            setChartData(mBind.bcCaloriesWeekDetail, barEntries, ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.red_heart_color))
        }
        mBind.tvTotalCalories.text = CommonUtils.formatNumber(this.totalCalories, "0.00")
        mBind.tvTotalCaloriesSmart.text = CommonUtils.formatNumber(this.totalCalories, "0.00")
        var avgCaloriesWeek = 0f
        // The average divides by the number of days with positive calories, not by 7; in the
        // example, 200 / 2 gives 100.00.
        if (this.totalCalories > 0f && barEntries.size > 0) {
            avgCaloriesWeek = this.totalCalories / barEntries.size
            LogTags.logDebug("输出caloriesSet=" +barEntries+ "++"+this.totalCalories+ "++"+barEntries.size)
            mBind.tvAvgCalories.text = CommonUtils.formatNumber(avgCaloriesWeek, "0.00")
            mBind.tvAvgCaloriesSmart.text = CommonUtils.formatNumber(avgCaloriesWeek, "0.00")
        } else {
            mBind.tvAvgCalories.text ="0.00"
            mBind.tvAvgCaloriesSmart.text ="0.00"
        }


    }

    override fun viewResume() {
    }

    fun setChartData(mBarChart: BarChart, yVals1: List<BarEntry>, color: Int) {
        val set1: BarDataSet
        // When data already exists, only the values of the first set are swapped in, so the color
        // passed here is not applied again on later loads.
        if ((mBarChart.data != null) && (mBarChart.data.dataSetCount > 0)) {
            set1 = mBarChart.data.getDataSetByIndex(0) as BarDataSet
            set1.setValues(yVals1)
            mBarChart.data.notifyDataChanged()
            mBarChart.notifyDataSetChanged()
        } else {
            // The first load creates the set with the given color and an empty label.
            set1 = BarDataSet(yVals1, "")
            set1.setColor(color)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = PackageUtils.createBarData(dataSets)
            // With a bar width of 0.5, each bar spans its day index plus or minus 0.25.
            data.barWidth = 0.5f
            mBarChart.data = data
        }

        // Highlighting is turned off on every set, so taps do not highlight a bar.
        for (iDataSet in mBarChart.data.dataSets) {
            iDataSet.isHighlightEnabled = false
        }
        // Offsets are recomputed for the new data before invalidate triggers the redraw.
        mBarChart.calculateOffsets()
        mBarChart.invalidate()
    }

}
