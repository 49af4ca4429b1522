/*
 * Shows one week of daily distance as a bar chart, with total, average and latest-day figures.
 * lazyLoadData first runs loadWeekData, which picks the week start from a stored preference,
 * builds the day labels, and fills the shared barEntries list and totalDistance from
 * HealthRecordChecker's week list. setupChart then styles the chart, passes those entries to
 * setChartData and writes the summary text, so it must run after loading. A sticky TodayDate
 * event, received while registered between onStart and onStop, changes selectedDate and moves the
 * week picker. Distances are shown in miles when the stored unit is 1.
 */
package com.dradanor.orunningplus.function.details.distanceDeatails.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.handler.TaggedHandler
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailWeekBinding
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import event.EventMessage
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.util2.PackageUtils
import layout.DetailLayoutListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import weekpicker.WeekChangeListener
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.Date

/**
 * 里程详情周
 */
class DistanceDetailWeekFragment : BaseFragment<FragmentDistanceDeatailWeekBinding>(), OnChartValueSelectedListener {

    /**
     * Bars for the shown week: x is the day's position 0–6 in the week and y is its distance. The
     * list is cleared and refilled by each loadWeekData call.
     */
    @JvmField
    val barEntries = ArrayList<BarEntry>()
    /**
     * Set once at construction from the stored target distance. The Y axis runs to twice this
     * value, so a target of 5 gives a top of 10.
     */
    @JvmField
    val axisMaxValue: Float = run {
        AccountManager.getInstance()
        StoredSettings.getInstance().getTargetDistance()
    }
    /**
     * Sum of every record's distance for the week, before any mile conversion; setupChart converts
     * it for display.
     */
    @JvmField
    var totalDistance: Float = 0f
    /**
     * Day whose week is shown. It starts as today and is replaced by TodayDate events.
     */
    @JvmField
    var selectedDate = Date()
    /**
     * Holds seven day labels plus an empty eighth slot, matching the eight X-axis label slots set
     * in setupChart.
     */
    @JvmField
    val weekLabels = arrayOfNulls<String>(8) // 用于存储星期标签
    @JvmField
    var weekStartDate = Date()
    /**
     * Compared against one fixed package name in initView and setupChart to switch the header
     * layout.
     */
    @JvmField
    val appPackageName = PackageUtils.getPackageName(OSportApplication.appContext, DateUtils.commonUtils)

    override fun getLayoutId(): Int = R.layout.fragment_distance_deatail_week

    override fun initInjector() {
    }

    override fun initView() {
        mBind.weekTimeView.setListener(WeekChangeListener(this))

        // 设置UI颜色
        if (getglobalTextColor1() != "") {
            // Theme colors are applied only when a global text color is set. Main values use the
            // global color and secondary labels use the gray one.
            mBind.tvTotalDistance.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvTotalUnit.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvTotalDistanceTitle.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvAverageDistanceTitle.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvLatestDistance.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvLatestDate.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvDateTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvLatestTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvLatestUnit.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvAverageUnit.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvAverageDistance.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            // Exactly two background colors give a left-to-right gradient; any other list falls
            // back to its first color.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)), CommonUtils.parseColor(getBackGroundColorLists()?.get(1)))
                )
                mBind.llHeaderBackground.background = gradientDrawable
            } else {
                mBind.llHeaderBackground.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
            }
        }

        // For this package the alternate header replaces the standard header info, and the latest
        // date, icon, divider and titles are hidden. A layout listener is then attached to the
        // header background.
        if (appPackageName == "com.timeproducts.limitsmart") {
            mBind.llAlternateHeader.visibility = View.VISIBLE
            mBind.llHeaderInfo.visibility = View.GONE
            mBind.tvLatestDate.visibility = View.GONE
            mBind.ivDistanceIcon.visibility = View.GONE
            mBind.viewHeaderDivider.visibility = View.GONE
            mBind.tvTotalDistanceTitle.visibility = View.GONE
            mBind.tvAverageDistanceTitle.visibility = View.GONE
            mBind.llHeaderBackground.viewTreeObserver.addOnGlobalLayoutListener(DetailLayoutListener(this, 10))
        }

    }

    /**
     * Loading must come before setupChart, which reads barEntries and totalDistance to draw the
     * bars and fill in the totals.
     */
    override fun lazyLoadData() {
        loadWeekData(selectedDate)
        setupChart()
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
    }

    /**
     * Sticky, so the latest TodayDate event is delivered as soon as onStart registers; other event
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            selectedDate = event.data as Date
            mBind.weekTimeView.setWeekTime(selectedDate)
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

    /**
     * Resets the entries and shows "--" in the latest fields first, so a week without data shows
     * placeholders instead of the previous week's values.
     */
    fun loadWeekData(date: Date) {
        totalDistance = 0F
        barEntries.clear()
        mBind.tvLatestDistance.text = "--"
        mBind.tvLatestDate.text = "--"
        // time_format_week picks the first weekday: 0 means Sunday, 1 (the default) means Monday,
        // and any other value means Saturday. For a Wednesday with value 1, the week runs Monday
        // to Sunday.
        weekStartDate = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {

            DateUtils.getWeekStartSunday(selectedDate)
        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1){

            DateUtils.getWeekStartMonday(selectedDate)
        }else{
            DateUtils.getWeekStartSaturday(selectedDate)
        }
        val weekDates = mutableListOf<Date>()

        var currentDate = weekStartDate

        // 生成本周日期列表和标签
        for (i in 0 until 7) {
            // Day i of the week sits at position i, the same x used for its bar, and its label
            // joins day and month with a slash.
            weekDates.add(currentDate)
            weekLabels[i] = "${DateUtils.getDay(currentDate)}/${DateUtils.getMonth(currentDate)}"
            currentDate = DateUtils.getNextDay(currentDate)
        }
        weekLabels[7] = ""

        // 查询本周的数据
        val bestAppModels = HealthRecordChecker.getWeekStepList(date)


        // Summed as a Double across all records, including those with zero distance, then stored
        // as a Float.
        var totalDistance1 = 0.0
        bestAppModels.forEach {
            totalDistance1 += it.distance
        }

        totalDistance = totalDistance1.toFloat()

        var index = 0F

        // Record timestamps are in seconds, hence the multiply by 1000. The matching day's
        // position in weekDates becomes the bar's x.
        bestAppModels.forEach {
            val dateP = Date(it.timestamp * 1000L)
            weekDates.forEachIndexed {pos, date ->
                if (DateUtils.isSameDay(date, dateP)) {
                    index = pos.toFloat()
                }
            }
            // Only positive distances make a bar. Records are visited in list order, so the
            // latest-distance fields end up showing the last such record, converted to miles
            // (×0.6213712) when CURR_UNIT is 1.
            if (it.distance > 0) {
                barEntries.add(BarEntry(index, it.distance))
                val latestDistance = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) it.distance * 0.6213712f else it.distance
                mBind.tvLatestDistance.text = CommonUtils.formatNumber(latestDistance, "0.00").toString()
                mBind.tvLatestDate.text = DateFormatUtils.format("dd/MM", Date(it.timestamp * 1000L)).toString()
            }
        }
        AppLogger.debug("输出totalDistance=$totalDistance+${bestAppModels.size}")
    }

    /**
     * Sets up a non-zoomable chart with rounded bars via CustomBarChartRender, then fills the data
     * and summary text from the fields that loadWeekData set.
     */
    fun setupChart() {
        mBind.bcDistanceWeekDetail.apply {
            setOnChartValueSelectedListener(this@DistanceDetailWeekFragment)
            setOnChartValueSelectedListener(TaggedHandler(this@DistanceDetailWeekFragment, 17))
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            setScaleXEnabled(false)
            description.isEnabled = false
            setMaxVisibleValueCount(24)
            setPinchZoom(false)
            setDrawGridBackground(false)


            val barCharts = CustomBarChartRender(this, animator, viewPortHandler)
            barCharts.setRadius(30)
            setRenderer(barCharts)

            // X轴设置
            xAxis.apply {
                // The X range runs from -0.5 to 7, which leaves room to the left of the first bar
                // at 0. Its eight label slots hold the seven day labels plus the blank one.
                position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                resetLabels()
                setLabelCount(8)
                setAxisMaximum(7f)
                setAxisMinimum(-0.5f)
                valueFormatter = OslSleepMonthAxisFormatter(6, weekLabels)
                if (getglobalTextColor1() != "") {
                    textColor =
                        if (getglobalTextColor1() != "" && !getglobalTextColor1().isEmpty()) {
                            Color.parseColor(getglobalTextColor1())
                        } else {
                            Color.WHITE
                        }
                    axisLineColor =
                        if (getglobalTextColor1() != "" && !getglobalTextColor1().isEmpty()) Color.parseColor(getglobalTextColor1())
                        else Color.WHITE
                }

            }

            // Y轴设置
            axisLeft.apply {
                setDrawAxisLine(false)
                setLabelCount(6, false)
                setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                spaceTop = 10f
                // The range is fixed rather than auto-scaled: 0 up to axisMaxValue × 2.
                setAxisMinimum(0f)
                setAxisMaximum(axisMaxValue * 2)
                enableGridDashedLine(5f, 5f, 0f)
                if (getglobalTextColor1() != "") {
                    textColor =
                        if (getglobalTextColor1() != "" && !getglobalTextColor1().isEmpty()) Color.parseColor(getglobalTextColor1()) else Color.WHITE
                    // Grid and axis line colors come from the theme's global text color, falling
                    // back to white when that color is null or empty.
                    val themeTextColor = getThemeColor()?.getGlobalTextColor()
                    gridColor = if (themeTextColor != "" && !themeTextColor.isNullOrEmpty()
                    ) Color.parseColor(themeTextColor) else Color.WHITE
                    val themeTextColor1 = getThemeColor()?.getGlobalTextColor()
                    axisLineColor =
                        if (themeTextColor1 != "" && !themeTextColor1.isNullOrEmpty()) Color.parseColor(themeTextColor1)
                        else Color.WHITE
                }

            }
            axisRight.isEnabled = false

            legend.isEnabled = false
            setScaleEnabled(false)
            if (appPackageName == "com.timeproducts.limitsmart")
                setChartData(mBind.bcDistanceWeekDetail, barEntries, ContextCompat.getColor(AppContextHolder.getContext(), R.color.blue_heart_color))
            else
                setChartData(mBind.bcDistanceWeekDetail, barEntries,  ContextCompat.getColor(AppContextHolder.getContext(), R.color.blue_heart_color))

            // CURR_UNIT indexes the two unit names: 0 picks the km label and 1 the imperial one.
            // The same value triggers the mile conversion of the total.
            val strUnit = arrayOf(OSportApplication.appContext.getString(StringRes.kmdistanceunit), OSportApplication.appContext.getString(
                StringRes.imdistanceunit))
            val curUnit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
            val newDistance = if (curUnit == 1) totalDistance * 0.6213712f else totalDistance
            mBind.tvLatestUnit.text = strUnit[curUnit]
            mBind.tvAverageUnit.text = strUnit[curUnit]
            mBind.tvTotalUnitAlt.text = strUnit[curUnit]
            mBind.tvAverageUnitAlt.text = strUnit[curUnit]
            mBind.tvTotalUnit.text = strUnit[curUnit]

            mBind.tvTotalDistance.text = CommonUtils.formatNumber(newDistance, "0.00")
            mBind.tvTotalDistanceAlt.text = CommonUtils.formatNumber(newDistance, "0.00")
            // The average divides by the number of bars, meaning days with a positive distance,
            // not by seven: 12 km over 3 such days shows 4.00. A zero total skips the division and
            // avoids 0/0 when there are no bars.
            if(newDistance > 0){
                val s = newDistance / barEntries.size
                mBind.tvAverageDistance.text = CommonUtils.formatNumber(s, "0.00")
                mBind.tvAverageDistanceAlt.text = CommonUtils.formatNumber(s, "0.00")
            }else{
                mBind.tvAverageDistance.text = "0.00"
                mBind.tvAverageDistanceAlt.text = "0.00"
            }
        }
    }

    /**
     * Reuses the chart's first data set when one exists, swapping its values and notifying the
     * chart. Otherwise it builds a new single set in the given color, with bars 0.5 wide.
     */
    fun setChartData(mBarChart: BarChart, yVals1: List<BarEntry>, color: Int) {
        if (mBarChart.data != null && mBarChart.data.dataSetCount > 0) {
            val dataSet = mBarChart.data.getDataSetByIndex(0) as BarDataSet
            dataSet.setValues(yVals1)
            mBarChart.data.notifyDataChanged()
            mBarChart.notifyDataSetChanged()
        } else {
            val barDataSet = BarDataSet(yVals1).apply {
                setColor(color)
            }
            val dataSets = ArrayList<IBarDataSet>().apply { add(barDataSet) }
            val barData = PackageUtils.createBarData(dataSets).apply { barWidth = 0.5f }
            mBarChart.setData(barData)
        }

        // 不显示柱子上的数值
        for (set in mBarChart.data.dataSets) {
            (set as IBarDataSet).isHighlightEnabled = false
        }
        // Highlighting was turned off for every set above, so taps don't mark bars. setFitBars
        // pads the X range by half a bar width on each side before the chart redraws.
        mBarChart.setFitBars(true)
        mBarChart.invalidate()
    }

    override fun onNothingSelected() {
    }
    override fun viewResume() {
    }
}
