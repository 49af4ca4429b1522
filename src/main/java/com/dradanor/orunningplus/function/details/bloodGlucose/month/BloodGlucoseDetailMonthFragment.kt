/*
 * Shows a month of blood glucose readings as one bar per day, plus the highest and lowest daily
 * average and the overall mean. lazyLoadData runs loadMonthData first, which queries the records
 * for the selected date and refills the shared barEntries list and the summary texts. It then runs
 * setupChart, which styles the bar chart and hands that same list to setBloodGlucoseLineData. A
 * sticky event bus message, subscribed between onStart and onStop, can replace selectedDate and
 * move the month picker, but it does not query or redraw anything itself.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose.month

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.just.agentweb.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentBloodGlucoseDeatailMonthBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.toColor
import com.dradanor.orunningplus.view.CustomBarChartRender
import event.EventMessage
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodGlucoseDetailMonthFragment : BaseFragment<FragmentBloodGlucoseDeatailMonthBinding>(),
    OnChartValueSelectedListener {
    /**
     * Holds one entry per day slot from 1 to 31. loadMonthData fills it and setupChart reads it,
     * so it must be filled first.
     */
    val barEntries = ArrayList<BarEntry>()

    init {
        HealthDataManager.getInstance().getUserInfo().getUnit()
    }

    /**
     * The date whose month is loaded. It defaults to now until a "TodayDate" event replaces it.
     */
    var selectedDate: Date = Date()

    init {
        HealthDataManager.getInstance().getCurrentDevice().getDeviceType()
    }

    override fun getLayoutId(): Int {
        return com.dradanor.orunningplus.R.layout.fragment_blood_glucose_deatail_month
    }

    override fun initInjector() {
    }

    override fun initView() {
        // Theme colors are applied only when a global text color is set. Otherwise the layout's
        // own colors stay.
        if (getglobalTextColor1() != ""){
            mBind.tvMax.setTextColor(getglobalTextColor1().toColor())
            mBind.tvMin.setTextColor(getglobalTextColor1().toColor())
            mBind.tvAvg.setTextColor(getglobalTextColor1().toColor())
            mBind.tvMaxText.setTextColor(getgrayTextColor1().toColor())
            mBind.tvMinText.setTextColor(getgrayTextColor1().toColor())
            mBind.textView2.setTextColor(getgrayTextColor1().toColor())
            mBind.tvAvgText.setTextColor(getgrayTextColor1().toColor())
            mBind.textView7.setTextColor(getglobalTextColor1().toColor())
            mBind.tvRangeValue.setTextColor(getgrayTextColor1().toColor())
            // Exactly two background colors give a left-to-right gradient. Any other count uses
            // only the first color.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2){
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(getBackGroundColorLists()?.get(0).toColor(), getBackGroundColorLists()?.get(1).toColor()))
                mBind.viewColor.background = gradientDrawable
            }else{
                mBind.viewColor.setBackgroundColor(getBackGroundColorLists()?.get(0).toColor())
            }
        }
        mBind.monthSolar.setListener { _, _ ->
        }
        // Either preference flag shows the AI report button. Otherwise its visibility is left as
        // the layout sets it.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean("device_ring", false)) {
            mBind.imAiReport.visibility = View.VISIBLE
        }

        mBind.imAiReport.setOnClickListener {
            showAIBottomSheetDialog()
        }
        mBind.imShare.setOnClickListener {
            onShareClick()
        }
    }



    override fun lazyLoadData() {
        loadMonthData(selectedDate)
        setupChart()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Because the subscription is sticky, registering in onStart delivers the last posted event at
     * once. The new date is only used by the next loadMonthData call.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.tag == "TodayDate") {
            selectedDate = event.data as Date
            mBind.monthSolar.setMonthTime(selectedDate)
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

    override fun viewResume() {
    }

    /**
     * Treats each record's time as seconds and multiplies it by 1000 for Date. It groups the
     * records by day of month and averages each day.
     */
    fun loadMonthData(date:Date) {
        val result = HealthRecordQuery.queryBloodGlucoseByDateRange(date)
        AppLogger.logDebug("月数据查询==  $result++$date")
        barEntries.clear()
        val rangedResults = result.map {
            it.bloodGlucose
        }
        // 找出本月每日平均值中的最大值和最小值
        var arrayMaxValue = 0f
        var arrayMinValue = 0f
        var average = 0f
        var dataSize = 0
        var monthSum = 0f
        var monthCount = 0

        // Days past the month's real length find no records, so they get zero-height bars.
        for (i in 1..31) {
            val map = result.map {
                //遍历数据
                it to DateUtils.getDayOfMonth(Date(it.time * 1000))
            }.filter {
                //筛选出第 i 天的数据
                it.second == i
            }.map {
                //分出需要的数据
                it.first
            }.map {
                it.bloodGlucose
            }
            dataSize = map.size
            val valueSum = map.sum()
            // A day whose readings sum to zero or less gets a zero bar. It is left out of the max,
            // min and month mean. Example: readings 5.0 and 7.0 on day 5 give sum 12, dataSize 2,
            // and a bar at x=5 with height 6.0.
            if (valueSum > 0) {
                AppLogger.logDebug("血糖月数据查询=  $valueSum+$dataSize")
                average = valueSum / dataSize
                // The month mean is taken over all readings, not over the daily averages. Example:
                // day 5 with 5.0 and 7.0, plus day 6 with 9.0, gives 21/3 = 7.0, not (6.0+9.0)/2 =
                // 7.5.
                monthSum += valueSum
                monthCount += dataSize
                barEntries.add(BarEntry(i.toFloat(), average))
                // A zero max or min means not yet set, so the first day with data seeds both.
                if (arrayMaxValue == 0f) {
                    arrayMaxValue = average
                }
                if (arrayMinValue == 0f) {
                    arrayMinValue = average
                }
                if (arrayMaxValue < average) {
                    arrayMaxValue = average
                }

                if (arrayMinValue > average) {
                    arrayMinValue = average
                }
                AppLogger.logDebug("血糖周数据查询==  $arrayMinValue+$arrayMaxValue+$valueSum+$dataSize")
            }else{
                barEntries.add(BarEntry(i.toFloat(), 0f))
            }

        }


        // Both stay zero only when no day had a positive sum. In that case placeholder text is
        // shown.
        if (arrayMaxValue == 0f || arrayMinValue == 0f) {
            setSummaryTexts("00.0", "00.0", "00.0")
        } else {
            setSummaryTexts(arrayMaxValue.roundToOneDecimal().toString(), arrayMinValue.roundToOneDecimal().toString(), (monthSum / monthCount).roundToOneDecimal().toString())
        }



    }

    fun setupChart() {
        val chart = mBind.bcBloodGlucoseMonthDetail


        // Highlighting is later turned off on every data set, so these callbacks have nothing to
        // act on.
        chart.setOnChartValueSelectedListener(this)

        chart.setDrawBarShadow(false)

        chart.setDrawValueAboveBar(true)
        chart.setScaleXEnabled(false)
        chart.description.isEnabled = false

        // if more than 24 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(24)

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)

        chart.setDrawGridBackground(false)

        // The custom renderer draws the bars with a radius of 10.
        val custom = CustomBarChartRender(
            chart, chart.animator, chart.viewPortHandler
        )
        custom.setRadius(10)
        chart.setRenderer(custom)
        val xAxis = chart.xAxis

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // vertical grid lines
        xAxis.setDrawGridLines(false)
        xAxis.resetLabels()
        xAxis.setLabelCount(7)
        // With a minimum of -0.5 and a maximum of 31, the bar at day 1 is not clipped at the left
        // edge. Granularity 1 keeps the labels on whole days.
        xAxis.axisMaximum = 31f
        xAxis.axisMinimum = -0.5f
        xAxis.granularity = 1f
        if (getglobalTextColor1() != ""){
            xAxis.textColor = if (getglobalTextColor1() =="" || TextUtils.isEmpty(getglobalTextColor1())) Color.WHITE else Color.parseColor(getglobalTextColor1())
            xAxis.axisLineColor = if (getglobalTextColor1() =="" || TextUtils.isEmpty(getglobalTextColor1())) Color.WHITE else Color.parseColor(getglobalTextColor1())
        }
        HealthDataManager.getInstance().getUserInfo()
        val leftAxis = chart.axisLeft
        leftAxis.setLabelCount(10, false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 10f
        // The y range is fixed at 0 to 15 and does not follow the data.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 15f

        leftAxis.enableGridDashedLine(5f, 5f, 0f)
        if (getglobalTextColor1() != "") {
            leftAxis.textColor = if (getglobalTextColor1() =="" || TextUtils.isEmpty(getglobalTextColor1())) Color.WHITE else Color.parseColor(getglobalTextColor1())
            val gridColor = themeColor?.globalTextColor
            leftAxis.gridColor = if (gridColor =="" || TextUtils.isEmpty(gridColor)) Color.WHITE else Color.parseColor(gridColor)
            val axisLineColor = themeColor?.globalTextColor
            leftAxis.axisLineColor = if (axisLineColor =="" || TextUtils.isEmpty(axisLineColor)) Color.WHITE else Color.parseColor(axisLineColor)
        }
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        val l = chart.legend
        l.isEnabled = false
        val barColor = if (TextUtils.isEmpty("#eb2629")) R.color.white else Color.parseColor("#eb2629")
        setBloodGlucoseLineData(barEntries, barColor)
    }
    /**
     * If the chart already has a data set, only its values are swapped and the chart is notified.
     * The set keeps its color and bar width. Otherwise a new set is built with the given color and
     * bars 0.5 wide.
     */
    private fun setBloodGlucoseLineData(yVals1: ArrayList<BarEntry>, color: Int) =
        mBind.bcBloodGlucoseMonthDetail.apply {
            when {
                this.data != null && this.data.dataSetCount > 0 -> {
                    (getData().getDataSetByIndex(0) as BarDataSet).values = yVals1
                    getData().notifyDataChanged()
                    notifyDataSetChanged()
                }

                else -> {
                    val dataSet = BarDataSet(yVals1, "")
                    dataSet.setColor(color)
                    val dataSets = ArrayList<IBarDataSet>()
                    dataSets.add(dataSet)
                    val barData = BarData(dataSets)
                    barData.barWidth = 0.5f
                    setData(barData)
                }
            }
            // Highlighting is turned off for every set after either branch, so taps select
            // nothing.
            for (set in getData().dataSets) {
                set.isHighlightEnabled = false
            }
            // Fitting the bars pads the x range by half a bar width at each end. invalidate then
            // redraws the chart.
            setFitBars(true)
            invalidate()
        }

    /**
     * The arguments go, in order, to the max, min and average labels.
     */
    fun setSummaryTexts(tv1: String, tv2: String, tv3: String) {
        mBind.tvMax.text = tv1
        mBind.tvMin.text = tv2
        mBind.tvAvg.text = tv3
    }
    companion object {

        /**
         * Rounds down to at most one decimal. Example: 6.37 becomes "6.3" and then 6.3f, and 6.0
         * formats as "6", which parses back to 6.0f.
         */
        fun Float.roundToOneDecimal(): Float {
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.FLOOR // 向下取整
            val s = df.format(this.toBigDecimal())
            // DecimalFormat uses the default locale's symbols, so a comma separator such as "6,3"
            // is turned into "6.3" before toFloat parses it.
            val replace = if (s.contains(",")) {
                s.replace(",", ".")
            }else{
                s
            }
            return replace.toFloat()
        }
    }

    /** The AI report button: the AI analysis screen. */
    fun showAIBottomSheetDialog() {
        // requireContext throws if the fragment is not attached, so this must only run from a live
        // view, such as the click listener.
        startActivity(android.content.Intent(requireContext(), com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity::class.java))
    }

    /** The share button: a screenshot of the page, as the other share buttons send it. */
    fun onShareClick() {
        // Needs both the activity and the context, and throws through the require calls if the
        // fragment is detached.
        com.dradanor.orunningplus.utils.ShareUtils.shareScreenshot(requireActivity(), requireContext())
    }
}
