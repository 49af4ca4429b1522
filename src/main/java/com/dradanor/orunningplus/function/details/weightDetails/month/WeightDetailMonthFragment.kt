/*
 * Shows one calendar month of weight readings as a line chart, with day numbers on the X axis and
 * the latest reading in a header card. initView styles the views from theme strings and wires the
 * buttons and the month picker to outside listeners. It then runs loadWeightData before
 * setupChart: loading fills the shared entries list and, through formatWeight, raises maxWeight,
 * which setupChart reads to size the Y axis. Days without a stored record fall back to the profile
 * weight. A unit-change event from the event bus resets maxWeight and repeats that load-then-chart
 * order, and a date event moves the month picker.
 */
package com.dradanor.orunningplus.function.details.weightDetails.month

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import axis.XAxisConfig
import axis.YAxisConfig
import chartdata.ChartSeries
import chartdata.SeriesData
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentWeightDeatailMonthBinding
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import common.Helpers
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import event.EventMessage
import com.github.mikephil.charting.highlight.Highlight
import listeners.MonthChangeListener
import listeners.WeightClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import io.realm.kotlin.query.Sort
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class WeightDetailMonthFragment : BaseFragment<FragmentWeightDeatailMonthBinding>(), OnChartValueSelectedListener {

    /**
     * Weight of the last record loaded for the month, kept as stored before unit conversion.
     */
    private var lastWeight = 0f
    var selectedDate: Date = Date()
    private val records = ArrayList<Entry>()
    private val labels = ArrayList<String>()
    /**
     * Unit code read once at construction and re-read on the unit-change event: 0 is kilograms, 2
     * is stones, and any other value is treated as pounds.
     */
    private var unitType:Int=SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    private val appConstants = StoredSettings
    /**
     * Captured once when the fragment is built; its weight fills days that have no record and the
     * header when the month is empty.
     */
    private val userInfo: UserInfoModel = Helpers.getCurrentUserInfo()
    private val themeSettings = ThemeSettings
    private val theme = DateUtils.getInstance().getTheme()
    private val isNightConfig: Boolean = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    private val unit = DateUtils.getInstance().getUnit()
    /**
     * Filled by loadWeightData and read by setupChart, so the chart shows whatever the last load
     * produced.
     */
    val entries = ArrayList<Entry>()
    /**
     * Starting floor for the Y-axis top. formatWeight raises it, and a unit change resets it to
     * this floor before reloading.
     */
    private var maxWeight = 80f
    private val popupWindow = PopupWindow(-1, -2)
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_weight_deatail_month
    }

    override fun initView() {
        // Custom colours apply only when a global text colour string is set; otherwise the
        // layout's own colours stay.
        if (getglobalTextColor1() != "") {
            mBind.weightCard.setBackgroundColor(
                CommonUtils.parseColorOrDefault(homeCellBackColor1)
            )
            mBind.cardButton.setBackgroundColor(
                CommonUtils.parseColorOrDefault(homeCellBackColor1)
            )
            mBind.tvLatestWeight.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvLatestUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            // This background resource replaces the colour set on cardButton a few lines above,
            // because the later background call wins.
            mBind.cardButton.setBackgroundResource(ColorDrawableIds.shape_circular_corner_darkgrey_bt)
            mBind.tvLatestTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvWeightTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            // Two theme colours give a left-to-right gradient header; any other count paints the
            // first colour solid.
            if (backGroundColorLists?.size == 2) {
                val ss: IntArray = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val  gradientDrawable:GradientDrawable =GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ss);
                mBind.headerBackground.background = gradientDrawable;
            } else {
                mBind.headerBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                )
            }

        }
        // Each button gets a listener holding this fragment and its own integer code.
        mBind.cardButton.setOnClickListener(WeightClickListener(this, 0))
        mBind.previousButton.setOnClickListener(WeightClickListener(this, 1))
        mBind.nextButton.setOnClickListener(WeightClickListener(this, 2))
        // Loading must come before setupChart, because formatWeight raises maxWeight while entries
        // are built and the Y-axis top is taken from it.
        updateUnitLabels()
        loadWeightData()
        setupChart(mBind.lcWeightMonth, entries)
    }

    override fun initInjector() {
        mBind.monthTimeView.listener = MonthChangeListener(this)
    }

    override fun lazyLoadData() {}



    /**
     * Sticky delivery hands over the last posted event when the fragment registers, and POSTING
     * runs the handler on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "event_change_unit") {
            unitType =
                SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
            // Resetting before the reload lets the Y-axis top shrink for the new unit instead of
            // keeping a larger value from the old one.
            maxWeight = 80f
            loadWeightData()
            updateUnitLabels()
            setupChart(mBind.lcWeightMonth, entries)
        } else if (event.type == "TodayDate") {
            // The payload is cast to Date, so an event of this type carrying anything else throws
            // ClassCastException.
            selectedDate = event.data as Date
            mBind.monthTimeView.setMonthTime(selectedDate)
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    /**
     * Registration happens in onStart and removal in onDetach, so events arrive from first start
     * until the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onNothingSelected() {
    }





    /**
     * Rebuilds the data set from the given entries and reconfigures both axes, so it can be called
     * again after a reload.
     */
    fun setupChart(chart: LineChart, entries: ArrayList<Entry>) {
        val set1: ChartSeries = ChartSeries(entries)
        set1.setLineWidth(3f)
        set1.setColor(
            ContextCompat.getColor(
                OSportApplication.getContext(),
                ColorRes.gray_heart_color
            )
        )
        set1.setCircleColor(
            ContextCompat.getColor(
                OSportApplication.getContext(),
                ColorRes.green_heart_color
            )
        )
        set1.setDrawFilled(true)

        val xAxis: XAxisConfig = mBind.lcWeightMonth.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        mBind.lcWeightMonth.axisRight.isEnabled = false
        mBind.lcWeightMonth.legend.isEnabled = false
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // The X range is set again below to 1 through 31 with 11 labels, matching the day numbers
        // that loadWeightData uses as x values.
        xAxis.setAxisMinimum(-0.5f)

        if (getglobalTextColor1() != "") {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the theme string must be a valid colour.
            xAxis.textColor = (if (getglobalTextColor1() != "" && !TextUtils.isEmpty(
                    getglobalTextColor1()
                )
            ) Color.parseColor(getglobalTextColor1()) else Color.WHITE)
            xAxis.axisLineColor = (if (getglobalTextColor1() != "" && !TextUtils.isEmpty(
                    getglobalTextColor1()
                )
            ) Color.parseColor(getglobalTextColor1()) else Color.WHITE)
        }
        mBind.lcWeightMonth.description.isEnabled = false
        val leftAxis: YAxisConfig = Helpers.configureLeftAxis(mBind.lcWeightMonth, "getAxisLeft(...)", 10, false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.enableGridDashedLine(5f, 5f, 0f)
        // The Y range depends on unit: kg spans 10 to maxWeight+20, stones 1 to maxWeight+10,
        // pounds 22 to maxWeight+50. With the 80 floor and no heavier reading, kg gives 10..100; a
        // 92.3 kg reading gives 10..112.3.
        if (unitType == 0) {
            leftAxis.setAxisMinimum(10f)
            leftAxis.setAxisMaximum(maxWeight + 20)
        } else if (unitType == 2) {
            leftAxis.setAxisMinimum(1f)
            leftAxis.setAxisMaximum(maxWeight + 10)
        } else {
            leftAxis.setAxisMinimum(22f)
            leftAxis.setAxisMaximum(maxWeight + 50)
        }
        if (getglobalTextColor1() != "") {
            leftAxis.textColor = (if (getglobalTextColor1() != "" && !TextUtils.isEmpty(
                    getglobalTextColor1()
                )
            ) Color.parseColor(getglobalTextColor1()) else Color.WHITE)

            // A null or empty main theme colour falls back to white for the grid and axis line.
            val gridColor = themeColor?.mainColor
            leftAxis.gridColor = (if (gridColor != "" && !TextUtils.isEmpty(gridColor)
            ) Color.parseColor(gridColor) else Color.WHITE)
            val axisLineColor = themeColor?.mainColor
            leftAxis.axisLineColor = (if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)
            ) Color.parseColor(axisLineColor) else Color.WHITE)
        }
        val data = SeriesData(set1)
        data.notifyDataChanged()
        chart.setData(data)
        chart.invalidate()
        set1.setCircleRadius(3f)
        chart.animateX(1000)
        chart.setScaleEnabled(true)
        chart.setScaleYEnabled(true)
        chart.setScaleXEnabled(true)
        chart.setPinchZoom(true)
        chart.setTouchEnabled(true)
        chart.setNoDataText(
            OSportApplication.getContext().getResources().getString(StringRes.heart_rate_nozone)
        )
        // Forces exactly three evenly spaced Y labels.
        chart.axisLeft.setLabelCount(3, true)
        xAxis.setAxisMaximum(31f)
        xAxis.setLabelCount(11)
        xAxis.setAxisMinimum(1f)
        xAxis.resetLabels()
        xAxis.setGranularity(xAxis.getGranularity())
    }

    override fun viewResume() {}
    @SuppressLint("SetTextI18n")
    private fun updateUnitLabels() {
        if (unitType == 0) {
            mBind.tvUnit.text =
                OSportApplication.getContext().getResources().getString(StringRes.kg)
            mBind.tvLatestUnit.text =
                OSportApplication.getContext().getResources().getString(StringRes.kg)
        } else if (unitType == 2) {

            mBind.tvUnit.text = "st"
            mBind.tvLatestUnit.text = "st"
        } else {
            mBind.tvUnit.text =
                OSportApplication.getContext().getResources().getString(StringRes.lb)
            mBind.tvLatestUnit.text =
                OSportApplication.getContext().getResources().getString(StringRes.lb)
        }
    }

    /**
     * Builds one chart point per plotted day of the selected month. With today the 15th of the
     * shown month and a single 70 kg record on day 3, the points are days 1 to 15: day 3 at 70,
     * the rest at the profile weight.
     */
    fun loadWeightData() {
        val startMonthTime = selectedDate
        val realm = RealmDatabase.db
        val start = DateRangeUtils.getMonthStart(startMonthTime)
        val end = DateRangeUtils.getMonthEnd(startMonthTime)
        // Records come back with the ascending sort passed in, so when a day has several, the
        // inner loop keeps the last one in that order.
        val records =
            Helpers.queryAsList(realm.query(WeightModel::class, "time >= $0 AND time <= $1", start, end), Sort.ASCENDING)
        entries.clear()
        // Used only for months before the current one, so that every real day gets a fallback
        // point.
        val daysInMonth = DateUtils.getDaysInMonth(selectedDate)

        // Initialize Calendar instance
        val calendar = Calendar.getInstance()
        // Always scans days 1 to 31 and re-reads every record for each day; days beyond the month
        // never match a record and are cut by the fallback limits.
        for (i in 1..31) {
            var weight = 0f
            for (record in records) {
                // Stored time is in seconds and Calendar needs milliseconds; the day is taken in
                // the device's default time zone.
                calendar.timeInMillis = record.time*1000
                val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
                if (dayOfMonth == i) {
                    weight = record.weight
                }
            }
            if (weight > 0f) {
                // 获取当前日历实例
                val calendar = Calendar.getInstance()

                // 设置时间为今天
                calendar.time = Date()

                // 获取当前日期中的天数（1-31）
                val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

                // When the current month index is at least the selected one, every recorded day is
                // plotted; otherwise only recorded days before today's day-of-month are.
                if (DateUtils.getMonthIndex(Date()) >= DateUtils.getMonthIndex(selectedDate)) {
                    // The x value is the day number, and the y value is the formatted string
                    // parsed back, so it is in the display unit and rounded.
                    entries.add(Entry(i.toFloat(), formatWeight(weight).toFloat()))
                } else {
                    if (i < dayOfMonth) entries.add(
                        Entry(
                            i.toFloat(),
                            formatWeight(weight).toFloat()
                        )
                    )
                }
            } else {
                // 获取当前日历实例
                val calendar = Calendar.getInstance()

                // 设置时间为今天
                calendar.time = Date()

                // 获取当前日期中的天数（1-31）
                val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

                // A day with no record falls back to the profile weight. It covers every day of
                // a month before today's, otherwise days up to and including today's day-of-month.
                if (DateUtils.getMonthIndex(Date()) > DateUtils.getMonthIndex(selectedDate)) {
                    if (i <= daysInMonth) {
                        entries.add(Entry(i.toFloat(), formatWeight(userInfo.weight).toFloat()))
                    }
                } else {
                    if (i <= dayOfMonth) {
                        entries.add(Entry(i.toFloat(), formatWeight(userInfo.weight).toFloat()))
                    }

                }

            }
        }

        // The header shows the last record in query order, or the profile weight when the month
        // has none.
        if (records.isNotEmpty()) {
            lastWeight = records.last().weight
            mBind.tvLatestWeight.text = formatWeight(lastWeight)
        } else {
            mBind.tvLatestWeight.text = formatWeight(userInfo.weight)
        }
    }

    /**
     * Converts a kilogram value into the current display unit and returns it as text, raising
     * maxWeight as a side effect when the converted value is larger.
     */
    private fun formatWeight(weight: Float): String {
        val unit = userInfo.weight
        var dataStr: String
        if (unitType == 0) {
            // Kilograms are rounded to one decimal with the "0.0" pattern.
            dataStr = Helpers.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(weight, "0.0"))
            if (com.dradanor.orunningplus.utils.DecimalFormats.round(weight, "0.0") > maxWeight) {
                maxWeight = com.dradanor.orunningplus.utils.DecimalFormats.round(weight, "0.0")
            }
        } else if (unitType == 2) {
            // weight in pounds, split into whole stones and remaining pounds
            val pounds=weight*2.2046225f

         // Remainder in pounds after whole stones. The shown value is whole stones plus the
         // remainder over 100: 68 kg is 149.91 lb, 10 stones with 9.91 over, which falls in the
         // 9.5 to 10.5 band and prints as "10.10".
         val stonePart= pounds%14
            if(stonePart.toString().toFloat()>9||stonePart.toString().toFloat()<-9){
                // A remainder from 9.5 to just under 10.5 shows as whole stones followed by ".10".
                if (stonePart >= 9.5f && stonePart < 10.5f) dataStr = ((pounds-stonePart)/14+stonePart / 100).toInt()
                    .toString() + ".10" else dataStr = Helpers.floatToString(
                    com.dradanor.orunningplus.utils.DecimalFormats.round(
                        (pounds-stonePart)/14+stonePart / 100,
                        "0.00"
                    )
                )
                // A remainder above 13 rounds up to the next whole stone: 153.5 lb gives 10 stones
                // with 13.5 over and shows "11.0".
                if(stonePart> 13){
                    dataStr = (((pounds-stonePart)/14+stonePart / 100).toInt() + 1)
                        .toString() + ".0"
                }
            }else{
                // Remainders between -9 and 9 go through formatScaled with the remainder, the
                // scale 100, the whole stones and a two-decimal pattern.
                dataStr = Helpers.floatToString(
                    Helpers.formatScaled(stonePart,100,(pounds-stonePart)/14,"0.00")
                )}
            // The axis value here adds the remainder over 10, not over 100: 68 kg gives 10.991.
            // Stone values stay far below the 80 floor, so the stone Y axis tops out at 90.
            if (((pounds-stonePart)/14+stonePart / 10).toDouble() > maxWeight) {
                maxWeight = ((pounds-stonePart)/14+stonePart / 10).toDouble().toFloat()
            }


        } else {
            // Dividing by the kilograms in one pound gives pounds: 70 kg becomes 154.32, shown as
            // 154.3 with "0.0", which lifts maxWeight to 154.3 and the Y top to 204.3.
            val value = weight / 0.45359236f
            dataStr = Helpers.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(value, "0.0"))
            if (com.dradanor.orunningplus.utils.DecimalFormats.round(value, "0.0") > maxWeight) {
                maxWeight = com.dradanor.orunningplus.utils.DecimalFormats.round(value, "0.0")
            }
        }
        return dataStr

    }


}
