/*
 * Shows one week of body-weight readings as a seven-point line chart, with the current weight and
 * unit labels above it. initView applies optional theme colours and wires the week buttons. It
 * then calls updateUnitLabels, loadWeightData and setupChart in that order, and a unit-change
 * event repeats the same three steps. loadWeightData fills the shared entries list and, through
 * formatWeight, raises maxWeight, which setupChart then reads for the y-axis ceiling, so the load
 * must come before the chart setup. The week start comes from selectedDate and the
 * time_format_week preference, and both methods compute it the same way so that labels line up
 * with points.
 */
package com.dradanor.orunningplus.function.details.weightDetails.week

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentWeightDeatailWeekBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LoggerUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import event.EventMessage
import app.reminder.ViewHelper
import java.util.Calendar
import java.util.Date
import listeners.WeekClickListener
import listeners.WeekTimeChangeListener
import org.greenrobot.eventbus.ThreadMode
import io.realm.kotlin.query.Sort
import res.StringRes
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class WeightDetailWeekFragment : BaseFragment<FragmentWeightDeatailWeekBinding>(), OnChartValueSelectedListener {
    /**
     * Filled by loadWeightData and handed to setupChart; x is the day index 0 to 6 within the
     * week, and y is the displayed weight parsed back from formatWeight's text.
     */
    val entries = ArrayList<Entry>()
    /**
     * Month/day text for each of the seven x positions, rewritten by setupChart on each call.
     */
    val weekLabels = Array<String?>(7) { null }
    /**
     * 0 means kilograms, 2 stones and any other value pounds, as updateUnitLabels, formatWeight
     * and setupChart all branch; it is read once here and again on each unit-change event.
     */
    var unit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    /**
     * Fetched once when the fragment is built; its weight is the text shown before any reading is
     * found and the value plotted for days without a reading.
     */
    val userInfo: UserInfoModel = ViewHelper.getCurrentUserInfo()
    /**
     * This is the y-axis ceiling base. formatWeight raises it, and a unit change resets it to
     * this floor before reloading; a heavy reading keeps the axis tall after a week change.
     */
    var maxWeight = 80f
    /**
     * Any day inside the week to show; it starts as now and is replaced by the date carried on a
     * TodayDate event.
     */
    var selectedDate: Date = Date()
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_weight_deatail_week
    }

    override fun viewResume() {
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun lazyLoadData() {
    }

    override fun initInjector() {
        mBind.weekTimeView.setListener(WeekTimeChangeListener(this))
    }

    override fun initView() {
        // Theme colours are applied only when the global text colour is non-empty; otherwise the
        // layout's own colours stay.
        if (getglobalTextColor1() != "") {
            mBind.layoutWeightCard.setBackgroundColor(CommonUtils.parseColorOrDefault(homeCellBackColor1))
            mBind.btnPreviousWeek.setBackgroundColor(CommonUtils.parseColorOrDefault(homeCellBackColor1))
            mBind.tvCurrentWeight.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvChartUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.btnPreviousWeek.setBackgroundResource(ColorDrawableIds.shape_circular_corner_darkgrey_bt)
            mBind.tvWeekRange.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvWeightTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvWeightUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            // Exactly two theme colours give a left-to-right gradient header; any other count uses
            // the first entry alone as a flat colour.
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.viewHeaderBackground.background = gradientDrawable
            } else {
                mBind.viewHeaderBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }

        // All three buttons share WeekClickListener with this fragment, told apart only by the
        // index 0, 1 or 2.
        mBind.btnPreviousWeek.setOnClickListener(WeekClickListener(this, 0))

        mBind.btnNextWeek.setOnClickListener(WeekClickListener(this, 1))

        mBind.btnToday.setOnClickListener(WeekClickListener(this, 2))

        // Order matters: loadWeightData fills entries and raises maxWeight before setupChart reads
        // both.
        updateUnitLabels()
        loadWeightData()
        setupChart(mBind.lcWeightMonth, entries)

    }

    fun updateUnitLabels() {
        when (unit) {
            0 -> {
                mBind.tvWeightUnit.text = OSportApplication.getContextHolder()
                    .getAppContext().resources.getString(StringRes.kg)
                mBind.tvChartUnit.text = OSportApplication.getContextHolder()
                    .getAppContext().resources.getString(StringRes.kg)
            }
            2 -> {
                mBind.tvWeightUnit.text = "st"
                mBind.tvChartUnit.text = "st"
            }
            else -> {
                mBind.tvWeightUnit.text = OSportApplication.getContextHolder()
                    .getAppContext().resources.getString(StringRes.lb)
                mBind.tvChartUnit.text = OSportApplication.getContextHolder()
                    .getAppContext().resources.getString(StringRes.lb)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadWeightData() {
        // Every weight record is loaded with no date filter; the per-day matching below runs over
        // this full list.
        val realmResults = RealmDatabase.db
            .query(WeightModel::class, "TRUEPREDICATE")
        val weightModel = ViewHelper.queryAsList(realmResults, Sort.DESCENDING)
        // The time_format_week preference, default 1, chooses which of three week-start rules
        // applies; setupChart repeats this choice so its labels start on the same day.
        val weekStart: Date = when (SharedPrefsUtils.getInt(
            "time_format_week",
            1
        )) {
            0 -> DateUtils.weekStartForFormat0(selectedDate)
            1 -> DateUtils.weekStartForFormat1(selectedDate)
            else -> DateUtils.weekStartForFormat2(selectedDate)
        }

        val filteredsleepmodels = ArrayList<WeightModel>()
        LoggerUtils.logDebug("weekStartweight=" + weightModel + " +" + DateUtils.weekOfYear(selectedDate) + "  " + DateUtils.formatDate("yyyy-MM-dd", weekStart))
        val calendar = ChildTaskUtils.createCalendar(weekStart, 5, 6, 11, 23)
        LoggerUtils.logDebug("输出weekStart=￥" + weekStart + " calendar=" + ViewHelper.buildDate(calendar, 12, 59, 13, 59))
        // These results, limited to the week's range in seconds, appear only in the debug log; the
        // plotted values come from the full list above.
        val realmResultsweight = RealmDatabase.db.query(WeightModel::class, "time >= \$0 AND time <= \$1", weekStart.time / 1000, calendar.time.time / 1000)
        LoggerUtils.logDebug("weekStartweight==" + realmResultsweight.sort("time", Sort.DESCENDING).find().toList())

        filteredsleepmodels.clear()
        entries.clear()
        // Starts as the profile weight; each day below that has a reading overwrites it, so it
        // ends on the latest day in the week with a reading.
        mBind.tvCurrentWeight.text = formatWeight(userInfo.weight)
        var no: Float

        val calendar3 = Calendar.getInstance()
        var currentWeek = weekStart
        val thisWeekStart: Date = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
            0 -> DateUtils.weekStartForFormat0(Date())
            1 -> DateUtils.weekStartForFormat1(Date())
            else -> DateUtils.weekStartForFormat2(Date())
        }
        val today = Calendar.getInstance()
        with(today) { time = Date() }
        // With a Monday week start (DAY_OF_WEEK 2) and today a Wednesday (4), startIndex below is
        // (4 - 2 + 7) % 7 + 1 = 3, so days 0 to 2 are plotted.
        val weekCalendar = Calendar.getInstance()
        weekCalendar.time = weekStart
        // startIndex is today's position in the week, from 1 on the week start day to 7.
        val startIndex = (today.get(Calendar.DAY_OF_WEEK) - weekCalendar.get(Calendar.DAY_OF_WEEK) + 7) % 7 + 1
        for (day in 0..6) {
            // The day is read before the date is advanced, so the first pass examines weekStart.
            val dayDate = currentWeek
            currentWeek = DateUtils.nextDay(currentWeek)
            val year = DateFormatUtils.getYear(dayDate)
            val month = DateFormatUtils.getMonth(dayDate)
            val dayOfMonth = DateFormatUtils.getDayOfMonth(dayDate)
            //从数据库里找到当天的记录
            for (model in weightModel) {
                // Stored time is in seconds, so it is scaled to milliseconds before the calendar
                // splits it into year, month (shifted to 1-based) and day.
                calendar3.timeInMillis = model.time * 1000
                val modelYear = calendar3.get(Calendar.YEAR)
                val modelMonth = calendar3.get(Calendar.MONTH) + 1
                val modelDay = calendar3.get(Calendar.DAY_OF_MONTH)
                if (modelYear == year && modelMonth == month && modelDay == dayOfMonth) {
                    filteredsleepmodels.add(model)
                }
            }
            // Days with no reading fall back to the profile weight, so the line stays flat across
            // gaps instead of dropping to zero.
            no = userInfo.weight
            //当天有体重记录时取第一条
            var weightSum = 0
            for (row in filteredsleepmodels) {
                weightSum += (row.weight).toInt()
            }
            if (weightSum > 0) {
                // When several readings share a day, the first one in the order queryAsList
                // returned is used.
                no = filteredsleepmodels[0].weight
                mBind.tvCurrentWeight.text = formatWeight(no)
            }
            // A week that began before the current week plots all seven days; the current week,
            // and any later one, stops at startIndex.
            if (weekStart.before(thisWeekStart)) {
                // The y value is the display text parsed back, so a stones reading shown as
                // "11.10" is plotted as 11.1.
                entries.add(Entry(day.toFloat(), formatWeight(no).toFloat()))
            } else {
                // On the fourth day of the week, startIndex is 4, so days 0 to 3 are plotted.
                if (day < startIndex) {
                    entries.add(Entry(day.toFloat(), formatWeight(no).toFloat()))
                }
            }
            //清空数据
            filteredsleepmodels.clear()
        }
    }

    fun formatWeight(value: Float): String {
        userInfo.weight
        return when (unit) {
            0 -> {
                // Raises maxWeight as a side effect, so formatting a value for display also
                // changes the y-axis ceiling that setupChart will use.
                if (com.dradanor.orunningplus.utils.DecimalFormats.round(value, "0.0") > maxWeight) {
                    maxWeight = com.dradanor.orunningplus.utils.DecimalFormats.round(value, "0.0")
                }
                ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(value, "0.0"))
            }
            2 -> {
                // kg to lb, then split into whole stones plus leftover pounds. For example, 70 kg
                // is 154.32 lb. That gives 11 stones with 0.32 lb left over, so end = 11.0032 and it
                // shows "11.0".
                val totalPounds = value * 2.2046225f
                val stoneSize = 14f
                val t = totalPounds % stoneSize
                val end = t / 100 + (totalPounds - t) / stoneSize
                // A leftover between 9.5 and 10.5 lb is written as two digits, so 11 stones with
                // 10 lb over shows "11.10".
                var text = if (t >= 9.5f && t < 10.5f) {
                    end.toInt().toString() + ".10"
                } else {
                    ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(end, "0.00"))
                }
                // More than 13 lb left over moves to the next whole stone: 11 stones and 13.5 lb
                // shows "12.0", replacing either text above.
                if (t > 13f) {
                    text = (end.toInt() + 1).toString() + ".0"
                }
                // The ceiling uses the leftover over 10 rather than over 100. For example, 80 kg
                // is 176.37 lb, which is 12 stones with 8.37 lb over, so a2 is 12.837 while the
                // text is "12.08".
                val a2 = t / 10 + (totalPounds - t) / stoneSize
                if (a2 > maxWeight) {
                    maxWeight = a2
                }
                text
            }
            else -> {
                // Divides by the kilogram value of one pound, so 70 gives about 154.3; the rounded
                // figure feeds both the text and maxWeight.
                val kg = value / 0.45359236f
                if (com.dradanor.orunningplus.utils.DecimalFormats.round(kg, "0.0") > maxWeight) {
                    maxWeight = com.dradanor.orunningplus.utils.DecimalFormats.round(kg, "0.0")
                }
                ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(kg, "0.0"))
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    fun setupChart(barChart: LineChart, data: ArrayList<Entry>) {

        // The data set wraps the shared entries list, so it shows whatever loadWeightData left in
        // it.
        val dataSet = LineDataSet(data)
        dataSet.setLineWidth(3f)
        dataSet.setColor(ContextCompat.getColor(OSportApplication.getContextHolder().getAppContext(), ColorRes.gray_heart_color))
        dataSet.setCircleColor(ContextCompat.getColor(OSportApplication.getContextHolder().getAppContext(), ColorRes.green_heart_color))
        dataSet.setDrawCircles(true)
        val xAxis = mBind.lcWeightMonth.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        val yAxis = mBind.lcWeightMonth.axisRight
        yAxis.isEnabled = false
        val l = mBind.lcWeightMonth.legend
        l.isEnabled = false

        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Half a slot of padding on the left keeps the first point off the axis line; the maximum
        // is set to 6 further down.
        xAxis.setAxisMinimum(-0.5f)

        if (getglobalTextColor1() != "") {
            xAxis.textColor = if (("" != getglobalTextColor1()) && !TextUtils.isEmpty(getglobalTextColor1())) Color
                .parseColor(getglobalTextColor1()) else Color.WHITE
            xAxis.axisLineColor = if (("" != getglobalTextColor1()) && !TextUtils.isEmpty(getglobalTextColor1())) Color
                .parseColor(getglobalTextColor1()) else Color.WHITE
        }
        mBind.lcWeightMonth.description.isEnabled = false

        val y = ViewHelper.configureLeftAxis(mBind.lcWeightMonth, "getAxisLeft(...)", 10, false)
        y.setDrawAxisLine(false)
        y.enableGridDashedLine(5f, 5f, 0f)
        // Each unit gets its own floor and a margin above maxWeight: kg runs from 10 to maxWeight
        // + 20, stones from 1 to maxWeight + 10, and the rest from 22 to maxWeight + 50. With the
        // default 80, the kg axis runs from 10 to 100.
        if (unit == 0) {
            y.setAxisMinimum(10f)
            y.setAxisMaximum(maxWeight + 20)
        } else {
            if (unit == 2) {
                y.setAxisMinimum(1f)
                y.setAxisMaximum(maxWeight + 10)
            } else {
                y.setAxisMinimum(22f)
                y.setAxisMaximum(maxWeight + 50)
            }
        }
        if (getglobalTextColor1() != "") {
            y.textColor = if (("" != getglobalTextColor1()) && !TextUtils.isEmpty(getglobalTextColor1())) Color
                .parseColor(getglobalTextColor1()) else Color.WHITE
            // Grid and axis line colours come from themeColor's globalTextColor and fall back to
            // white when it is null or empty.
            val lineColor = themeColor?.globalTextColor
            y.gridColor = if (("" != lineColor) && !TextUtils.isEmpty(lineColor)) Color
                .parseColor(lineColor) else Color.WHITE
            val gridColor = themeColor?.globalTextColor
            y.axisLineColor = if (("" != gridColor) && !TextUtils.isEmpty(gridColor)) Color
                .parseColor(gridColor) else Color.WHITE
        }
        val lineData1 = LineData(dataSet)
        lineData1.notifyDataChanged()
        barChart.setData(lineData1)

        barChart.invalidate()

        dataSet.setCircleRadius(3f)
        barChart.animateX(1000)

        //不允许缩放
        barChart.setScaleEnabled(false)
        barChart.setTouchEnabled(false)
        //无数据时的提示
        val noStartDate = StringRes.heart_rate_nozone
        val noStart = OSportApplication.getContextHolder().getAppContext().resources.getString(noStartDate)
        barChart.setNoDataText(noStart)
        //设置Y轴
        val leftAxis = barChart.axisLeft
        // Forces exactly three evenly spaced labels between the axis minimum and maximum.
        leftAxis.setLabelCount(3, true)
        //设置X轴
        xAxis.setAxisMaximum(6f)
        xAxis.setLabelCount(7)
        xAxis.setAxisMinimum(-0.5f)
        xAxis.resetLabels()
        // This is the same week-start choice as in loadWeightData; if the two differed, the labels
        // would sit under the wrong points.
        val weekStart: Date = when (SharedPrefsUtils.getInt(
            "time_format_week",
            1
        )) {
            0 -> DateUtils.weekStartForFormat0(selectedDate)
            1 -> DateUtils.weekStartForFormat1(selectedDate)
            else -> DateUtils.weekStartForFormat2(selectedDate)
        }
        var currentDate = weekStart
        // Builds one label per x index from weekStart, one day at a time, in the same order as the
        // entries.
        for (i in 0 until 7) {
            weekLabels[i] =
                (DateUtils.monthOfDate(currentDate).toString() + "/" + DateUtils.dayOfDate(currentDate).toString())
            currentDate = DateUtils.nextDay(currentDate)
        }
        // The formatter receives this fragment after weekLabels has been filled for the current
        // week.
        xAxis.valueFormatter = LimitAxisValueFormatter(this, 9)
    }

    @app.callbacks.Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(messageEvent: EventMessage) {
        // Only two message types are acted on; any other EventMessage is ignored.
        if (messageEvent.type == "event_change_unit") {
            unit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
            // Resets the ceiling to its floor before reloading, so only values converted into the
            // new unit decide the axis height.
            maxWeight = 80f
            // loadWeightData runs before setupChart for the same maxWeight reason as in initView.
            loadWeightData()
            updateUnitLabels()
            setupChart(mBind.lcWeightMonth, entries)
        } else if (messageEvent.type == "TodayDate") {
            // The cast throws if data is not a Date. This branch updates selectedDate and the week
            // view but does not itself reload data or rebuild the chart.
            selectedDate = messageEvent.data as Date
            mBind.weekTimeView.setWeekTime(selectedDate)
            CommonUtils.getAppPackageName(OSportApplication.getContextHolder().getAppContext())
        }
    }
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
}
