/*
 * Shows one month of body-composition readings for the selected date as a line chart, one point
 * per day, in the user's chosen unit. loadMonthData fills the shared entries list for
 * selectedDate's month, and setupChart then builds the chart from that list. The two run in that
 * order both from initView and when a unit-change event arrives. The fragment registers for events
 * in onStart and unregisters in onDetach, and a "TodayDate" event moves selectedDate and the month
 * header. When a theme text color is set, theme colors restyle the backgrounds and axis text.
 */
package com.dradanor.orunningplus.function.details.bodyCompositionDetails.month

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry


import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentBodyCompositionDeatailMonthBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.database.RealmDatabase

import app.dispatch3.DateRangeUtils

import event.EventMessage

import app.reminder.ViewHelper

import app.bodycomposition.month.MonthDateChangeListener
import listeners.MonthNavClickListener

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.ThreadMode

import res.StringRes

import com.github.mikephil.charting.data.LineDataSet

class BodyCompositionMonthFragment : BaseFragment<FragmentBodyCompositionDeatailMonthBinding>(), com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    var selectedDate: Date = Date()
    /**
     * Besides the 0 and 1 in the note, 2 is also handled: it picks the st/㎡ label, a 0 to 7 axis
     * and the stone-and-pound text in loadMonthData; the value is re-read when the unit changes.
     */
    var unitType : Int = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0) // 0:公制 1:英制
    val userInfo = ViewHelper.getCurrentUserInfo()
    private val currentThemeColor = DateUtils.getThemeManager().getThemeColor()
    private val isNight: Boolean = SharedPrefsUtils.getBoolean("IS_NIGHT", false) // 是否是晚上
    private val nightThemeColor = DateUtils.getThemeManager().getNightThemeColor()

    override fun getLayoutId(): Int = LayoutIds.fragment_body_composition_deatail_month

    override fun initInjector() {
        mBind.tvCurrentDate.setListener(MonthDateChangeListener(this))
    }

    /**
     * Shared by loadMonthData, which clears and refills it, and setupChart, which wraps it in a
     * data set; x is the day of month (1 to 31) and y the converted value.
     */
    val entries = ArrayList<Entry>()
    /**
     * Any value other than 1 or 2, including 0, falls back to kg/㎡.
     */
    val unitLabel: String get() = if (unitType == 1) "lbs/㎡" else if (unitType == 2) "st/㎡" else "kg/㎡"

    override fun initView() {
        // 设置背景颜色和渐变背景颜色
        if (getglobalTextColor1() != ""){
            // Theme styling is applied only when the theme text color is non-empty; otherwise the
            // layout's own backgrounds stay.
            mBind.clTitle.setBackgroundColor(CommonUtils.parseColorOrDefault(getHomeCellBackColor1()))
            mBind.tvNextClickPrevious.setBackgroundColor(CommonUtils.parseColorOrDefault(getHomeCellBackColor1()))
            // 设置渐变背景颜色
            val colorLists = getBackGroundColorLists()
            // A two-color list becomes a left-to-right gradient; any other list uses its first
            // entry alone, and a null list passes null to parseColorOrDefault.
            if (colorLists != null && colorLists.size == 2) {
                val startColor = CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                val endColor = CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                val colorArray = intArrayOf(startColor, endColor)
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colorArray
                )
                mBind.bgFlContent.background = gradient
            }else{
                // 设置单一背景颜色
                mBind.bgFlContent.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // The second argument tells the shared listener class which button it serves: 0 for
        // previous and 1 for next.
        mBind.tvNextClickPrevious.setOnClickListener(MonthNavClickListener(this, 0))
        mBind.tvNextClickNext.setOnClickListener(MonthNavClickListener(this, 1))
        // 加载月份数据
        loadMonthData()
        // 设置图表
        setupChart(mBind.lcBodyCompositionMonth, entries)
    }

    override fun lazyLoadData() {
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with unRegisterEventBus in onDetach, so onGetEvent receives
        // events between start and detach.
        registerEventBus(this)
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    override fun onNothingSelected() = Unit

    override fun viewResume() = Unit

    @app.callbacks.Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        when(event.key){
            "event_change_unit" -> {
                // Reloading and redrawing makes both the point values and the y-axis range follow
                // the new unit.
                unitType = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
                // 加载月份数据
                loadMonthData()
                // 设置图表
                setupChart(mBind.lcBodyCompositionMonth, entries)
            }
            "TodayDate" -> {
                // The cast assumes the event value is a Date; any other type throws
                // ClassCastException.
                selectedDate = event.value as Date
                mBind.tvCurrentDate.setMonthTime(selectedDate)
            }
            else -> {}
        }
    }

    fun setupChart(chart: LineChart, entries: ArrayList<Entry>) {
        // Each call builds a fresh data set over the same entries list and replaces the chart's
        // previous data.
        val dataSet = LineDataSet(entries)
        dataSet.setLineWidth(3f)
        dataSet.setColor(
            ContextCompat.getColor(
                OSportApplication.contextHolder.getAppContext(),
                ColorRes.gray_heart_color
            )
        )
        dataSet.setCircleColor(
            ContextCompat.getColor(
                OSportApplication.contextHolder.getAppContext(),
                ColorRes.green_heart_color
            )
        )
        dataSet.setDrawCircles(true)
        // 配置x轴
        val xAxis = mBind.lcBodyCompositionMonth.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        // 配置Axis
        mBind.lcBodyCompositionMonth.axisRight.isEnabled = false
        // 移除图例
        mBind.lcBodyCompositionMonth.legend.isEnabled = false
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // 设置X轴标签和Y轴标签的颜色
        xAxis.setAxisMinimum(-0.5f)
        if (getglobalTextColor1() != ""){
            // Color.parseColor throws IllegalArgumentException for a malformed color string, so
            // the theme value must be a valid color.
            xAxis.textColor =
                if (getglobalTextColor1().isNotEmpty() && !TextUtils.isEmpty(getglobalTextColor1())) {
                    Color.parseColor(getglobalTextColor1())
                } else {
                    Color.WHITE
                }
            xAxis.axisLineColor =
                if (getglobalTextColor1().isNotEmpty() && !TextUtils.isEmpty(getglobalTextColor1())) {
                    Color.parseColor(getglobalTextColor1())
                } else {
                    Color.WHITE
                }
        }
        mBind.lcBodyCompositionMonth.description.isEnabled = false
        // 设置左侧y轴刻度值
        val leftAxis = ViewHelper.getLeftAxis(mBind.lcBodyCompositionMonth, "getAxisLeft(...)", 10, false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.enableGridDashedLine(5f, 5f, 0f)
        // Ranges per unit: 0 uses 0 to 40, 2 uses 0 to 7, and every other value, including 1, uses
        // 0 to 80.
        if (unitType == 0){
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(40f)
        }else if (unitType == 2){
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(7f)
        } else{
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(80f)
        }
        if (getglobalTextColor1() != ""){
            leftAxis.textColor =
                if (getglobalTextColor1().isNotEmpty() && !TextUtils.isEmpty(getglobalTextColor1())) {
                    Color.parseColor(getglobalTextColor1())
                } else {
                    Color.WHITE
                }
            leftAxis.gridColor =
                if (getThemeColor()?.globalTextColor?.isNotEmpty() == true && !TextUtils.isEmpty(getThemeColor()?.globalTextColor)) {
                    Color.parseColor(getThemeColor()?.globalTextColor)
                } else {
                    Color.WHITE
                }
            leftAxis.axisLineColor =
                if (getThemeColor()?.globalTextColor?.isNotEmpty() == true && !TextUtils.isEmpty(getThemeColor()?.globalTextColor)) {
                    Color.parseColor(getThemeColor()?.globalTextColor)
                } else {
                    Color.WHITE
                }
        }
        val lineData = com.github.mikephil.charting.data.LineData(dataSet)
        lineData.notifyDataChanged()
        // setData installs the data and invalidate asks the view to redraw with it.
        chart.setData(lineData)
        chart.invalidate() // refresh

        dataSet.setCircleRadius(3f)
        // 添加动画
        chart.animateX(1000)
        // 设置缩放
        chart.setScaleEnabled(false)
        // 设置触摸
        chart.setTouchEnabled(false)
        // 设置没有数据时的提示文字
        chart.setNoDataText(OSportApplication.contextHolder.getAppContext().resources.getString(StringRes.heart_rate_nozone))
        // 设置Y轴标签数量
        chart.axisLeft.setLabelCount(3, true)
        // These later settings override the earlier -0.5 minimum, so the final x range is 1 to 31
        // with a step of 1, one slot per possible day.
        xAxis.setAxisMaximum(31f)
        // 设置X轴标签数量
        xAxis.setLabelCount(11)
        xAxis.setAxisMinimum(1f)
        xAxis.resetLabels()
        xAxis.setGranularity(1f)
    }

    /**
     * 加载月份数据
     */
    fun loadMonthData() {
        // Despite its name this is a Date; the month bounds come from it.
        val calendar = selectedDate
        val mac = com.jieli.component.utils.ComponentUtilsAliases.h()
        // The array supplies the three values the filter string refers to as $0, $1 and $2: the
        // mac, then the start and end of selectedDate's month; the result is cast to a list of
        // BodyCompositionModel.
        @Suppress("UNCHECKED_CAST")
        val healthData = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any?>(mac, DateRangeUtils.getMonthStart(calendar), DateRangeUtils.getMonthEnd(calendar)),
            3,
            RealmDatabase.db,
            BodyCompositionModel::class,
            "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true"
        ) as List<BodyCompositionModel>
        mBind.tvUnitOne.text = unitLabel
        // 清空原有数据
        entries.clear()
        // 加载日期数据
        val calendarTime = Calendar.getInstance()
        // Every month is scanned for days 1 to 31; a day that does not exist in a shorter month
        // finds no record and adds no point.
        for (day in 1..31) {
            // 同一天有多条记录时取最后一条
            // The record's BMI, which the branches below convert with the weight factors, as the
            // day page does, so it fits the kg/㎡, lbs/㎡ or st/㎡ axis.
            var weight = 0f
            for (model in healthData) {
                // model.time is in seconds, so it is multiplied by 1000 for Date's milliseconds;
                // records are matched on day of month only, relying on the month bounds passed to
                // the fetch.
                if (DateUtils.getDayOfMonth(Date(model.time * 1000)) == day) {
                    weight = model.bmi
                }
            }
            // Days with no record, or with a stored value of zero or less, are skipped, leaving a
            // gap in the line rather than a zero point.
            if (weight >0f){
                // currentDay is read only for the debug log.
                calendarTime.time = Date()
                val currentDay = calendarTime.get(Calendar.DAY_OF_MONTH)
                GeoLogUtils.logDebug("输出monthDay=$day  $currentDay")
                userInfo.height
                val text = if (unitType == 0){
                    ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(weight, "0.0"))
                }else if (unitType == 2){
                    // 体重*2.2046225f/14
                    val textValue = weight*2.2046225f
                    // 14*x+y =体重*2.2046225f 求整数x 求剩余值y
                    val x = 14
                    // The stone value packs the pound remainder into the decimals rather than a
                    // fraction of a stone. For 70 kg: 154.32 lb, x1 = 11, y = 0.32, so y1 = 11.0032.
                    val y = textValue % x
                    // 体重*2.2046225f-y =14*x  求x
                    val x1 = (textValue - y) / x
                    val y1 = y /100 + x1
                    // Remainders from 9.5 up to but not including 10.5 are written as ".10" so
                    // they are not rounded to ".1"; for 164 lb, y = 10 and x1 = 11, giving
                    // "11.10".
                    var stText = if (y >= 9.5f && y < 10.5f) y1.toInt().toString() + ".10" else ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(y1,"0.00"))
                    // A remainder above 13 rounds up to the next whole stone: for 167.5 lb, y =
                    // 13.5 and x1 = 11, so the text becomes "12.0".
                    if (y > 13f) {
                        stText = (y1.toInt() + 1).toString() + ".0"
                    }
                    stText
                } else{
                    // Dividing by 0.45359236 converts to pounds; this branch also serves any
                    // unitType other than 0 and 2.
                    ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(weight/0.45359236f,"0.0"))
                }
                // The text is parsed back to a float for the y value, so "11.10" plots as 11.1.
                entries.add(Entry(day.toFloat(), text.toFloat()))
            }
        }
    }


}
