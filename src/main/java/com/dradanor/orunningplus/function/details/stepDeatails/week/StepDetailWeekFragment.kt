/*
 * Shows one week of step counts as a bar chart, with total, average and latest-day figures.
 * lazyLoadData calls loadWeekData first, which works out the week's seven days from a stored
 * week-start setting and fills weekLabels, barEntries and totalSteps from the week's step records.
 * setupChart then reads those fields to set up the axes, bind the bar data and write the summary
 * texts, so the two calls must run in that order. selectedDate is shared state: a sticky
 * "TodayDate" event replaces it and moves the date picker, and that subscription exists only
 * between onStart and onStop.
 */
package com.dradanor.orunningplus.function.details.stepDeatails.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentStepDeatailWeekBinding
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomBarChartRender

import app.util2.PackageUtils

import dateformat.DateFormatHelper

import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import event.EventMessage

import layout.DetailLayoutListener

import app.ralravan.listener.RalraVanDateListener

import userinfo.UserInfoProvider

import java.util.ArrayList
import java.util.Date

import app.callbacks.Subscribe

import org.greenrobot.eventbus.ThreadMode

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * Serves as the chart's value-selection listener, and both of its callbacks do nothing.
 */
class StepDetailWeekFragment : BaseFragment<FragmentStepDeatailWeekBinding>() , OnChartValueSelectedListener {

    /**
     * Holds one bar for each record with nonzero steps. Its x is the day's index 0 to 6 within the
     * week and its y is the step count; loadWeekData clears and refills the list.
     */
    private val barEntries = ArrayList<BarEntry>()
    /**
     * Holds eight axis labels. Slots 0 to 6 hold each day's text, and slot 7 is blank so the
     * eighth tick at x=7 shows nothing.
     */
    private val weekLabels = arrayOfNulls<String>(8)
    /**
     * Holds the sum of steps over every record of the loaded week, zero-step days included.
     */
    private var totalSteps = 0;
    override fun getLayoutId(): Int = com.dradanor.orunningplus.R.layout.fragment_step_deatail_week
    /**
     * The day whose week is shown. It starts at the current time after the account and health
     * manager calls, and the "TodayDate" event overwrites it.
     */
    var selectedDate = run {
            AccountManager.getInstance();
            HealthDataManager.getInstance().getUserInfo();
            Date()
    }

    override fun initInjector() {

    }

    /**
     * Theming applies only when a global text color is set: values and units take the global text
     * color, while labels and the latest date take the gray color.
     */
    override fun initView() {
        mBind.ralraVanDatePicker.setListener(RalraVanDateListener(this))
        if (getglobalTextColor1() != ""){
            mBind.tvTotalSteps.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()));
            mBind.tvAverageSteps.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()));
            mBind.tvTotalStepsUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()));
            mBind.tvAverageStepsUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()));
            mBind.tvLatestSteps.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()));
            mBind.tvLatestStepsUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()));

            mBind.tvLatestDate.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()));
            mBind.tvAverageStepsLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()));
            mBind.tvTotalStepsLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()));
            mBind.tvLatestStepsLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()));
            mBind.tvWeekChartLabel.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()));


            // With exactly two background colors the header gets a left-to-right gradient from
            // entry 0 to entry 1; any other count uses entry 0 as a flat color.
            if (backGroundColorLists?.size == 2){
                val gradientColors = intArrayOf(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)), CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                mBind.ralraVanHeaderLayout.background = gradientDrawable
            }else {
                mBind.ralraVanHeaderLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)));
            };
        }
        // For one specific package name, this shows the alternate step layout and hides the
        // latest-steps block, the info and divider views and both unit texts. It also attaches a
        // layout listener to the header.
        if (Packa == "com.timeproducts.limitsmart"){
            mBind.limitStepLayout.visibility = View.VISIBLE;
            mBind.ralraVanLatestLayout.visibility = View.GONE;
            mBind.tvLatestDate.visibility = View.GONE;
            mBind.ralraVanInfoView.visibility = View.GONE;
            mBind.ralraVanDividerView.visibility = View.GONE;
            mBind.tvTotalStepsUnit.visibility = View.GONE;
            mBind.tvAverageStepsUnit.visibility = View.GONE
            mBind.ralraVanHeaderLayout.viewTreeObserver.addOnGlobalLayoutListener(DetailLayoutListener(this, 2));
        }
    }

    /**
     * setupChart reads barEntries, totalSteps and weekLabels, so loadWeekData must fill them
     * first.
     */
    override fun lazyLoadData() {
        loadWeekData(selectedDate)
        setupChart()
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    fun loadWeekData(date: Date) {
        // The latest fields stay at "--" when no record in the week has nonzero steps.
        mBind.tvLatestSteps.text = "--";
        mBind.tvLatestDate.text = "--";
        // The "time_format_week" setting picks the week start: 0 gives Sunday, 1 (the default)
        // gives Monday, and any other value gives Saturday. The start comes from selectedDate, and
        // lazyLoadData passes that same date for the record query.
        val weekStart = if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 0){
            DateUtils.getWeekStartSunday(selectedDate)
        } else if (SharedPrefsUtils.getInt(
                "time_format_week",
                1
            ) == 1){
            DateUtils.getWeekStartMonday(selectedDate)
        }else{
            DateUtils.getWeekStartSaturday(selectedDate)
        }
        // Kept in the public weekStartDate field.
        weekStartDate = weekStart
        val dates = mutableListOf<Date>()

        // 填充星期标签
        var tempDate = weekStart
        // Walks seven consecutive days from the week start. Each label is the day text, a slash,
        // then the month text.
        for (i in 0 until 7) {
            dates.add(tempDate)
            weekLabels[i] = DateUtils.getDayText(tempDate) + "/" + DateUtils.getMonthText(tempDate)
            tempDate = DateUtils.nextDay(tempDate)
        }
        weekLabels[7] = ""

        val weekData = HealthRecordQuery.getStepsOfWeekRange(date)

        AppLogger.debug("周数据查询==  $weekData" + "++" + date);
        totalSteps = 0

        barEntries.clear()
        // Record times are in seconds, hence the multiplication by 1000.
        weekData.forEach {
            val date = Date(it.time * 1000L)
            totalSteps += it.step
            // 计算当天是星期几
            var xValue = 0f
            // x is the index of the matching day; a record that matches no day keeps x = 0.
            dates.forEachIndexed { index, date1 ->
                if (DateUtils.isSameDay(date1, date)) {
                    xValue = index.toFloat()
                }
            }
            // Zero-step records add no bar and leave the latest fields unchanged. The latest
            // figures therefore end up showing the last nonzero record in list order.
            if (it.step != 0){
                AppLogger.debug("视图数据 week $xValue  it.step ${it.step} ")
                barEntries.add(BarEntry(xValue, it.step.toFloat()))
                mBind.tvLatestSteps.text = "${it.step}"
                mBind.tvLatestDate.text = "${DateFormatHelper.format("dd/MM", Date(it.time * 1000L))}"
            }
        }

    }

    fun setupChart() {

        val barChart = mBind.bcRalraVanDetail

        // A chart keeps a single selection listener, so the anonymous one set next takes its
        // place; both have empty callbacks.
        barChart.setOnChartValueSelectedListener(this)

        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
            }

            override fun onNothingSelected() {
            }
        })
        // 基础配置
        barChart.run {
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            setScaleXEnabled(false) // 禁用X轴缩放
            description.isEnabled = false
            setMaxVisibleValueCount(24)
            setPinchZoom(false)
            setDrawGridBackground(false)
            setScaleEnabled(false)
            // Bars are drawn by CustomBarChartRender, built on this chart's animator and viewport
            // handler, with a radius of 30.
            var csfrender = CustomBarChartRender(this,this.animator,this.viewPortHandler)
            csfrender.setRadius(30);
            setRenderer(csfrender);
        }

        // X轴配置
        barChart.xAxis.apply {
            position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            resetLabels()
            // The range -0.5 to 7 with eight labels puts ticks at 0 through 7. The formatter maps
            // each tick to weekLabels, and slot 7 is blank.
            setLabelCount(8)
            setAxisMaximum(7f)
            setAxisMinimum(-0.5f)
            valueFormatter = OslSleepMonthAxisFormatter(4, weekLabels)

            // Text and axis-line colors come from the global text color. White is used when it is
            // empty, and a string Color.parseColor cannot read makes it throw.
            if (getglobalTextColor1() != ""){
                val textColorValue = getglobalTextColor1()
                textColor =
                    if (textColorValue != "" && !TextUtils.isEmpty(textColorValue)) Color.parseColor(textColorValue) else Color.WHITE
                val gridColorValue = getglobalTextColor1()
                axisLineColor =
                    if (gridColorValue != "" && !TextUtils.isEmpty(gridColorValue)) Color.parseColor(gridColorValue) else Color.WHITE
            }
        }

        val userInfoModel = UserInfoProvider.getUserInfo();
        // Y轴配置
        barChart.axisLeft.apply {
            // Asks for six labels without forcing them, with a dashed grid of 5-pixel dashes and
            // 5-pixel gaps.
            setLabelCount(6, false)
            setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 10f
            setAxisMinimum(-0.5f)
            // Passed twice the user's step goal (a goal of 8000 gives 16000), raised to the tallest bar and never below zero.
            setAxisMaximum(maxOf(userInfoModel.goalSteps.toFloat() * 2, barEntries.maxOfOrNull { it.y } ?: 0f, 0f))
            enableGridDashedLine(5f, 5f, 0f)
            if (getglobalTextColor1() != ""){
                val textColorValue = getglobalTextColor1()
                textColor =
                    if (textColorValue != "" && !TextUtils.isEmpty(textColorValue)) Color.parseColor(textColorValue) else Color.WHITE
                // Grid and axis-line colors come from the theme object's globalTextColor, falling
                // back to white when it is null or empty.
                val axisLineColorValue = getThemeColor()?.globalTextColor
                gridColor = if (axisLineColorValue != "" && !TextUtils.isEmpty(axisLineColorValue)) Color.parseColor(axisLineColorValue) else Color.WHITE
                val gridColorValue = getThemeColor()?.globalTextColor
                axisLineColor = if (gridColorValue != "" && !TextUtils.isEmpty(gridColorValue)) Color.parseColor(gridColorValue) else Color.WHITE
            }
            setDrawAxisLine(false)
        }

        // 右侧Y轴隐藏
        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false

        // Bars use green_heart_color for the alternate package name and colorLimitStep for every
        // other package.
        val color = if (Packa == "com.timeproducts.limitsmart") {
            com.dradanor.orunningplus.R.color.green_heart_color
        } else {
            com.dradanor.orunningplus.R.color.colorLimitStep
        }

        setBarChartData(
            barChart, barEntries, ContextCompat.getColor(AppContextHolder.getContext(), color)
        )

        mBind.tvTotalSteps.text = "${totalSteps}"
        mBind.tvLimitTotalSteps.text = "${totalSteps}"
        (totalSteps.toFloat() / barEntries.size).toInt().let {
            mBind.tvAverageSteps.text = it.toString();
            mBind.tvLimitAverageSteps.text = it.toString();
        }
    }

    /**
     * Start of the shown week, set by loadWeekData.
     */
    var weekStartDate = Date()
    /**
     * The app's package name, compared in initView and setupChart.
     */
    private val Packa = PackageUtils.getPackageName(OSportApplication.Companion, DateUtils.commonUtils);

    /**
     * When the chart already has data, this swaps the values of its first data set and notifies
     * the chart; that path does not apply barColor again. Otherwise it builds a new colored set
     * with bar width 0.5.
     */
    fun setBarChartData(mBarChart :BarChart ,yVals1 : List<BarEntry>, barColor :Int) {
        if (mBarChart.data != null && (mBarChart.data as com.github.mikephil.charting.data.BarData).dataSetCount > 0) {
            val set1 = (mBarChart.data as com.github.mikephil.charting.data.BarData).getDataSetByIndex(0) as com.github.mikephil.charting.data.BarDataSet
            set1.setValues(yVals1)
            (mBarChart.data as com.github.mikephil.charting.data.BarData).notifyDataChanged()
            mBarChart.notifyDataSetChanged()
        } else {
            val set1 = com.github.mikephil.charting.data.BarDataSet(yVals1)

            set1.setColor(barColor)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = PackageUtils.createBarData(dataSets)
            data.barWidth = 0.5f
            mBarChart.setData(data)
        }
        (mBarChart.data as com.github.mikephil.charting.data.BarData).dataSets.forEach {
            (it as IBarDataSet).isHighlightEnabled = false
        }
        // Highlighting is turned off for every set above. setFitBars pads the x range by half a
        // bar width so the edge bars are not clipped.
        mBarChart.setFitBars(true)

        mBarChart.invalidate()
    }


    override fun viewResume() {

    }

    /**
     * Because the subscription is sticky, the last posted "TodayDate" event arrives as soon as
     * onStart registers. This handler only updates selectedDate and the picker; it does not reload
     * the chart. POSTING runs the handler on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING,sticky = true)
    fun onGetEvent(eventMessage: EventMessage){
        when (eventMessage.type) {
            "TodayDate" -> {
                selectedDate = eventMessage.value as Date;
                mBind.ralraVanDatePicker.setWeekTime(selectedDate)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events arrive only while the
        // fragment is started.
        registerEventBus(this);
    }
    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this);
    }

}
