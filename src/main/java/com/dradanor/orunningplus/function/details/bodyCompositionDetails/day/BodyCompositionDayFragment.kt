/*
 * Plots one day of body-composition readings as a line chart. The reading time runs across the
 * chart, and the BMI value, rescaled for the chosen weight unit, runs up the side. The date
 * picker, initial view setup and unit-change events all take the same path: refreshData rebuilds
 * the shared entries list for currentDate and unitType, then setupChart wraps that list in a new
 * data set and sets the axis ranges from unitType. Because setupChart reads the list and unit that
 * refreshData leaves behind, refreshData must run first. The event subscription is registered in
 * onStart and removed in onDetach.
 */
package com.dradanor.orunningplus.function.details.bodyCompositionDetails.day

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentBodyCompositionDeatailDayBinding
import com.dradanor.orunningplus.function.details.sportDetails.SportAxisFormatter
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import helpers.FragmentHelpers
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import com.dradanor.orunningplus.utils.DateFormatUtils
import res.StringRes

class BodyCompositionDayFragment : BaseFragment<FragmentBodyCompositionDeatailDayBinding>(), com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    /**
     * Starts as the current moment and is replaced by the picker's selected day or by a
     * "TodayDate" event.
     */
    private var currentDate = Date()
     val userInfo: UserInfoModel = FragmentHelpers.getCurrentUserInfo()

    init {
        DateUtils.getThemeManager().getTextColor()
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        DateUtils.getThemeManager().getBackgroundColor()
    }

    /**
     * Refilled in place by refreshData and handed directly to the chart's data set, so the
     * fragment and the chart work from this one list.
     */
    private val entries: ArrayList<Entry> = arrayListOf()
    private var unitLabel: String = "kg/㎡"
    /**
     * Read once here and re-read on every unit-change event; 0, 1 and 2 select the kg, lbs and st
     * branches in refreshData and setupChart.
     */
    private var unitType: Int = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    private var popupWindowViewWithBorder: PopupWindow = PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
        ViewGroup.LayoutParams.WRAP_CONTENT  // 高度
    )

    override fun viewResume() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_body_composition_deatail_day
    }

    override fun initInjector() {
        // On each picker change the date is stored, the entries are rebuilt and then the chart is
        // redrawn, in that order.
        mBind.day.setListener {
            currentDate = it
            refreshData()
            setupChart(mBind.lcBodyCompositionDay, entries)
        }
    }

    override fun initView() {

        // Theme colours are applied only when a global text colour is set; otherwise the layout
        // keeps its own backgrounds.
        if(getglobalTextColor1() != ""){
            mBind.whiteLayoutDay.setBackgroundColor(CommonUtils.parseColorOrDefault(getHomeCellBackColor1()))
            mBind.whiteLayoutWeek.setBackgroundColor(CommonUtils.parseColorOrDefault(getHomeCellBackColor1()))


            // Exactly two theme colours give a left-to-right gradient; any other count falls back
            // to a solid fill from the first entry.
            if(getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2){

                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.dayLayout.background = gradientDrawable

            }else{
                mBind.dayLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }

        // This mapping also appears in onGetEvent, and both copies must agree with the unit
        // branches in refreshData.
        this.unitLabel = when (unitType) {
            1 -> {
                "lbs/㎡"
            }

            2 -> {
                "st/㎡"
            }

            else -> {
                "kg/㎡"
            }
        }
        mBind.whiteLayoutWeek.setOnClickListener {
            mBind.day.checkWeek(true)

        }
        mBind.whiteLayoutDay.setOnClickListener {
            mBind.day.checkDay(true)
        }

        // First draw for the starting date, using the unit read at construction.
        refreshData()
        setupChart(mBind.lcBodyCompositionDay, entries)
    }


    @app.callbacks.Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {

        // Tags other than these two are ignored.
        when (event.tag) {
            "event_change_unit" -> {
                // Re-reads the stored unit and label before rebuilding, so the values, the label
                // and the y range all switch together.
                unitType = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
                unitLabel = when (unitType) {
                    1 -> "lbs/㎡"
                    2 -> "st/㎡"
                    else -> "kg/㎡"
                }
                refreshData()
                setupChart(mBind.lcBodyCompositionDay, entries)
            }
            "TodayDate" -> {
                // The payload is cast to Date, so any other type throws here; this branch updates
                // the picker but does not itself call refreshData.
                currentDate = event.data as Date
                mBind.day.setDayTime(currentDate)
            }
        }

    }



    private fun setupChart(
        chart: LineChart, dataPoints: ArrayList<Entry>
    ) {
        // The data set wraps the shared entries list, which must already be filled for the current
        // date and unit.
        val series = com.github.mikephil.charting.data.LineDataSet(dataPoints)
        series.setLineWidth(3f)
        series.setColor(ContextCompat.getColor(com.dradanor.orunningplus.OSportApplication.contextHolder.getAppContext(), ColorRes.gray_heart_color))
        series.setCircleColor(ContextCompat.getColor(com.dradanor.orunningplus.OSportApplication.contextHolder.getAppContext(), ColorRes.green_heart_color));
        series.setDrawCircles(true)

        val xAxis: com.github.mikephil.charting.components.XAxis = mBind.lcBodyCompositionDay.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        // The right-hand axis is hidden, so values are read only from the left axis.
        val axisLeft = mBind.lcBodyCompositionDay.getAxisRight()
        axisLeft.isEnabled = false

        val legendTextView = mBind.lcBodyCompositionDay.legend
        legendTextView.isEnabled = false

        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // A minimum of -0.5 leaves a margin so that a reading at midnight (x = 0) is not drawn on
        // the axis edge.
        xAxis.setAxisMinimum(-0.5f)
        if(getglobalTextColor1() != ""){
            val s1: String? = getglobalTextColor1()

            xAxis.textColor = if (s1.equals("") || TextUtils.isEmpty(s1)) Color.WHITE else Color.parseColor(
                s1
            )

            val s2: String? = getglobalTextColor1()

            xAxis.axisLineColor = if (s2.equals("") || TextUtils.isEmpty(s2)) Color.WHITE else Color.parseColor(
                s2
            )
        }


        mBind.lcBodyCompositionDay.description.isEnabled = false
        val axisLeft3 = FragmentHelpers.prepareAxisLeft(mBind.lcBodyCompositionDay, "getAxisLeft(...)", 10, false)
        axisLeft3.setDrawAxisLine(false)
        axisLeft3.enableGridDashedLine(5f, 5f, 0f)

        // The y range depends on the unit: 0–40 for kg, 0–7 for st, and 0–80 for every other value
        // (lbs).
        if (unitType == 0) {
            axisLeft3.setAxisMinimum(0f)
            axisLeft3.setAxisMaximum(40F)
        } else if (unitType == 2) {
            axisLeft3.setAxisMinimum(0f)
            axisLeft3.setAxisMaximum(7F)
        } else {
            axisLeft3.setAxisMinimum(0f)
            axisLeft3.setAxisMaximum(80F)
        }


        if(getglobalTextColor1() != ""){
            val s1: String? = getglobalTextColor1()

            axisLeft3.textColor = if (s1.equals("") || TextUtils.isEmpty(s1)) Color.WHITE else Color.parseColor(
                s1
            )

            // The grid and axis-line colours come from themeColor; a null or empty value gives
            // white.
            val s2: String? = themeColor?.globalTextColor
            axisLeft3.gridColor =
                if (s2.equals("") || TextUtils.isEmpty(s2)) Color.WHITE else Color.parseColor(
                    s2
                )
            val s: String? = themeColor?.globalTextColor
            axisLeft3.axisLineColor =
                if (s.equals("") || TextUtils.isEmpty(s)) Color.WHITE else Color.parseColor(
                    s
                )
        }


        val sportDayData = com.github.mikephil.charting.data.LineData(series)
        sportDayData.notifyDataChanged()

        // animateX draws the line in over 1000 ms, and touch and scaling are turned off, so the
        // value-selection callbacks below never fire.
        chart.setData(sportDayData)
        chart.invalidate()
        series.setCircleRadius(3f)
        chart.animateX(1000)
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);

        chart.setNoDataText(
            com.dradanor.orunningplus.OSportApplication.contextHolder.getAppContext()
                .resources.getString(StringRes.heart_rate_nozone)
        )
        val yAxis2 = chart.getAxisLeft()
        // Forcing three labels spreads them evenly over the range; for kg, 0–40 gives 0, 20 and
        // 40.
        yAxis2.setLabelCount(3, true)
        xAxis.resetLabels()

        xAxis.setAxisMinimum(-0.5f)
        // 60 × 24 / 10 = 144 matches the x scale used in refreshData, so a reading at 23:59 plots
        // at 143.9.
        xAxis.setAxisMaximum(60f * 24f / 10f)
        xAxis.setLabelCount(5)
        xAxis.valueFormatter = SportAxisFormatter(15)
    }

    private fun refreshData() {

        // Loads every record stored for the day of currentDate; the label is updated along with
        // the data.
        val queryBodyCompositionByDate =
            HealthRecordQuery.queryBodyCompositionByDate(currentDate)
        mBind.tvBack.text = unitLabel
        val format = DateFormats.yyyy_mm_dd
        DateUtils.getWeekStartMonday(currentDate)

        // The stored week-start setting chooses Sunday (0), Monday (1) or Saturday (any other
        // value), and the result feeds only the debug log.
        val weekStart = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
            0 -> DateUtils.getWeekStartSunday(currentDate)
            1 -> DateUtils.getWeekStartMonday(currentDate)
            else -> DateUtils.getWeekStartSaturday(currentDate)
        }
        val str: MutableList<BodyCompositionModel> = mutableListOf()
        GeoLogUtils.logDebug("weekStartweight=" + queryBodyCompositionByDate + " +" + DateUtils.getDayOfWeek(currentDate) + "  " + DateUtils.formatDate("yyyy-MM-dd", weekStart))

        str.clear()
        entries.clear()
        for (bodyCompositionModel in queryBodyCompositionByDate) {
            str.add(bodyCompositionModel)

            // The stored time is multiplied by 1000 to get milliseconds, then turned into minutes
            // since midnight; for example, 13:25 gives 13 × 60 + 25 = 805.
            val minutes = DateFormatUtils.getHour(
                Date(
                    bodyCompositionModel.getTime() * 1000L
                )
            ) * 60 + DateFormatUtils.getMinute(Date(bodyCompositionModel.getTime() * 1000L))


            val weight = bodyCompositionModel.getBmi()
            val w = userInfo.getHeight()
            val stringFloatP =
                if (unitType == 0) {

                    // For kg the value is rounded to one decimal and parsed back to a float.
                    FragmentHelpers.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(weight,"0.0")).toFloat()

                } else if (unitType == 2) {

                    //转换为磅
                    val parms = weight * 2.2046225f
                    //剩余的lbs
                    val remainderLBS = parms % 14
                    // Leftover pounds go in hundredths: 40 lb is 2 st 12 lb, shown
                    // as 2.12.
                    //总共磅去掉剩余的磅的结果除以14就是stt，再加上剩余的磅/100
                    val stt = (parms - remainderLBS) / 14
                    val lib = remainderLBS / 100

                    // Because the pounds part is at most 0.14, this cast gives the whole stones.
                    val componentM = (stt + lib).toInt()
                    // Leftovers from 9.5 to just under 10.5 are written as ".10", so 38 lb
                    // shows as 2.10.
                    val buildString = if (remainderLBS >= 9.5f && remainderLBS < 10.5f) {
                        "${componentM}.10"
                    } else {
                        // For example, a value of 20 gives 44.09 lb and a remainder of 2.09, so
                        // this branch yields 3 + 0.0209, which rounds to 3.02.
                        FragmentHelpers.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(stt + lib, "0.00"))
                    }
                    // A remainder above 13 pounds rounds up to the next stone; 41.5 lb gives a
                    // remainder of 13.5 and the text "3.0".
                    val text = if (remainderLBS > 13) {
                        "${componentM + 1}.0"
                    } else {
                        buildString
                    }
                    text.toFloat()

                } else {
                    // For lbs and any unknown unit the value is divided by 0.45359236; for
                    // example, 20 gives 44.09, which rounds to 44.1.
                    FragmentHelpers.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(weight / 0.45359236f,"0.0")).toFloat()
                }


            // x is minutes divided by 10, so 805 minutes plots at 80.5 on the 0–144 axis.
            entries.add(
                Entry(
                    minutes.toFloat() / 10f, stringFloatP
                )
            )

        }
        // When the day has no records the list stays empty, and the chart shows its no-data text.
        if (queryBodyCompositionByDate.isEmpty()) {
            entries.clear()
        }
        GeoLogUtils.logDebug("输出entries==" + entries)
        str.clear()
    }



    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {
    }

    override fun lazyLoadData() {
    }


    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onDetach means a restart after onStop
        // registers again without an unregister in between.
        registerEventBus(this)

    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }
}
