/*
 * Shows one week of body composition records as a line chart of per-day BMI values in the chosen
 * weight unit. initView and the unit-change event both call loadWeekData, which queries the week's
 * history records for StoredSettings.getMac(), picks one value per day and fills the shared
 * entries list. setupChart then turns that list into the chart and fills weekLabels for the x
 * axis. The week start follows the time_format_week preference, and getOneWeekData, loadWeekData
 * and setupChart each derive it the same way, so they must stay in step. Event bus registration
 * begins in onStart and ends in onDetach.
 */
package com.dradanor.orunningplus.function.details.bodyCompositionDetails.week

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentBodyCompositionDeatailWeekBinding
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.database.RealmDatabase

import com.dradanor.orunningplus.utils.DateFormatUtils

import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import event.EventMessage

import app.bodycomposition.BodyCompositionClickListener
import app.bodycomposition.BodyCompositionWeekDateListener

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

import res.StringRes

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Both OnChartValueSelectedListener handlers are empty, so selecting a value does nothing here,
 * and setupChart also turns touch off.
 */
class BodyCompositionWeekFragment : BaseFragment<FragmentBodyCompositionDeatailWeekBinding>(), OnChartValueSelectedListener {

    /**
     * The day whose week is shown; it starts as the current moment and is replaced by the date
     * carried by a TodayDate event.
     */
    var selectedDate: Date = Date()

    /**
     * The unit code is read at construction and again on event_change_unit. unitLabel shows
     * kilograms for 0 and any unknown code, but formatWeight and the left axis range treat every
     * code other than 0 and 2 as pounds.
     */
    var weightUnit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    val userInfo: UserInfoModel = StoredSettings.getCurrentUserInfo()
    private val themeBackgroundColor = DateUtils.getThemeInfo().backgroundColor
    private val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    private val themeTextColor = DateUtils.getThemeInfo().textColor

    /**
     * Chart points use x as the day index 0 to 6 from the week start; loadWeekData clears and
     * refills this list and setupChart draws it, so loadWeekData has to run first.
     */
    val entries = ArrayList<Entry>()
    private val bodyCompositionDatas = ArrayList<BodyCompositionModel>()
    /**
     * Seven x-axis labels, one per day index, written as day/month by setupChart.
     */
    val weekLabels = arrayOfNulls<String>(7)
    val unitLabel: String get() = if (weightUnit == 1) "lbs/㎡" else if (weightUnit == 2) "st/㎡" else "kg/㎡"


    override fun getLayoutId(): Int = LayoutIds.fragment_body_composition_deatail_week

    @SuppressLint("SetTextI18n")
    override fun initInjector() {
        mBind.weekDateView.listener = BodyCompositionWeekDateListener(this@BodyCompositionWeekFragment)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {


        // Theme colors are applied only when a global text color is set; exactly two background
        // colors give a left-to-right gradient, otherwise the first color is used.
        if (getglobalTextColor1() != "") {
            mBind.layoutCard.setBackgroundColor(CommonUtils.parseColorOrDefault(homeCellBackColor1).toInt())
            mBind.layoutFirstCell.setBackgroundColor(CommonUtils.parseColorOrDefault(homeCellBackColor1).toInt())
            if (!backGroundColorLists.isNullOrEmpty() && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)).toInt(), CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1)).toInt())
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.viewBackground.background = gradientDrawable

            } else {
                mBind.viewBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.getOrNull(0)).toInt())
            }
        }

        // Both cells get the same listener type, told apart by the index 0 or 1.
        mBind.layoutFirstCell.setOnClickListener(BodyCompositionClickListener(this, 0))
        mBind.layoutSecondCell.setOnClickListener(BodyCompositionClickListener(this, 1))

        // The order matters: the data load fills entries before setupChart reads them.
        loadWeekData()
        setupChart(mBind.lcBodyCompositionWeek, entries)
    }

    override fun lazyLoadData() {

    }

    override fun onNothingSelected() {

    }

    override fun viewResume() {

    }


    /**
     * Only two keys are handled; any other key is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {

        val key = event.key
        when (key) {
            "event_change_unit" -> {
                // The preference is read again, then the data and the chart are rebuilt so the
                // values and the axis range match the new unit.
                weightUnit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
                loadWeekData()

                setupChart(mBind.lcBodyCompositionWeek, entries)
            }

            "TodayDate" -> {

                // A TodayDate event must carry a Date in data, or this cast throws
                // ClassCastException.
                selectedDate = event.data as Date


                // This branch moves only the week view; it does not call loadWeekData or
                // setupChart itself.
                mBind.weekDateView.setWeekTime(selectedDate)


            }
        }


    }

    override fun onStart() {
        super.onStart()
        // Registration starts here and is undone in onDetach, not in onStop.
        registerEventBus(this)
    }

    override fun onValueSelected(entry: Entry, highlight: Highlight) {

    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }


    private fun getOneWeekData(date: Date): List<BodyCompositionModel> {
        val mac = StoredSettings.getMac()
        // time_format_week picks the week start: 0 is Monday, 1 or a missing value is Sunday, and
        // any other value is Saturday.
        val weekStart = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
            DateUtils.getWeekStartMonday(date)
        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
            DateUtils.getWeekStartSunday(date)
        } else {
            DateUtils.getWeekStartSaturday(date)
        }

        // End of the week: six days later at 23:59:59
        val calendar = Calendar.getInstance()
        // The millisecond field stays as weekStart had it, which does not matter once the bound is
        // divided down to seconds.
        calendar.time = weekStart
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        GeoLogUtils.logDebug("开始日期：" + weekStart)
        GeoLogUtils.logDebug("结束日期：" + calendar.time)

        // Records are stored with times in seconds
        return RealmDatabase.db.query(
            BodyCompositionModel::class,
            "mac == \$0 AND time >= \$1 AND time <= \$2 AND isHistory == true",
            mac,
            weekStart.time / 1000,
            calendar.time.time / 1000
        ).find()
    }

    /**
     * Rebuilds entries from the query: for each of the seven days it gathers that day's records
     * and plots the first record's BMI when their integer weights add up to more than zero.
     */
    fun loadWeekData() {
        val dataList = getOneWeekData(selectedDate)
        mBind.tvUnit.setText(unitLabel)
        DateUtils.getWeekStartSunday(selectedDate)
        // This uses the same week-start rule as getOneWeekData; if the two differed, the days
        // walked here would not match the queried range.
        val currentDate = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
            DateUtils.getWeekStartMonday(selectedDate)
        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
            DateUtils.getWeekStartSunday(selectedDate)
        } else {
            DateUtils.getWeekStartSaturday(selectedDate)
        }


        // This cursor's day is read before it is moved forward, like the label loop in
        // setupChart, which labels the week start first.
        var weekStart = currentDate;

        val weekData = dataList

        val time = DateUtils.getWeekOfYear(selectedDate)
        val weekStartText = DateUtils.formatDate("yyyy-MM-dd", weekStart)

        GeoLogUtils.logDebug("weekStartweight="+weekData+" +" + time + "  "+weekStartText+"")

        val dailyData = ArrayList<BodyCompositionModel>()

        dailyData.clear()
        entries.clear()


        // Each pass reads the day of month and then advances the cursor, so i = 0 is the week
        // start.
        for (i in 0..6) {
            val day = DateFormatUtils.getDay(weekStart)
            weekStart= DateUtils.getNextDay(weekStart)
            DateFormatUtils.getYear(weekStart)
            DateFormatUtils.getMonth(weekStart)

            // Collect the records of this day
            weekData.forEach { data ->
                if (DateUtils.getDay(Date(data.time * 1000L)) == day) {
                    dailyData.add(data)
                }
            }

            // Add data point if exists
            val dayData = dailyData

            // steps sums weight.toInt() over the day's records and only gates the day, so a day
            // whose weights each truncate to 0 is skipped even if its BMI is set.
            var steps = 0
            dayData.forEach { data -> steps += data.weight.toInt() }


            val weightf = if (steps > 0) {
                // The plotted value is the first matching record's BMI, not a total or an
                // average; formatWeight converts it with the weight factors, as the day page does.
                dayData[0].bmi
            } else {
                0f
            }
            // A day with a zero or negative BMI gets no entry, which leaves a gap rather than a
            // zero point.
            if (weightf > 0) {


                val calendar = Calendar.getInstance()
                calendar.setTime(Date())
                val weekCalendar = Calendar.getInstance()
                weekCalendar.time = currentDate
                // compute is today's position in the week, from 1 on the week start day to 7.
                // On the fourth day, compute is 4, so only indexes 0 to 2 are plotted.
                val compute: Int = (calendar.get(Calendar.DAY_OF_WEEK) - weekCalendar.get(Calendar.DAY_OF_WEEK) + 7) % 7 + 1
                // weekCalendar becomes the start of the next week, which is the cut-off between
                // past weeks and the current week.
                weekCalendar.add(Calendar.DAY_OF_MONTH, 7)

                // Past weeks show every day, the current week only the days before today
                if (!Date().before(weekCalendar.time)) {

                    entries.add(Entry(i.toFloat(), formatWeight(weightf).toFloat()))
                } else {
                    // With a Saturday start and today a Monday, compute = (2 - 7 + 7) % 7 + 1 = 3,
                    // so Saturday and Sunday are plotted and today is not.
                    if (i < compute - 1) {
                        entries.add(Entry(i.toFloat(), formatWeight(weightf).toFloat()))
                    }
                }


            }
            // The list is cleared after every day so that records do not carry into the next
            // index.
            dailyData.clear()
        }

    }

    /**
     * The BMI arrives in kg/㎡. Code 0 gives kg, code 2 gives stones, and code 1 or any other code
     * gives pounds. Commas are swapped for dots so locales with a decimal comma still parse
     * through toFloat.
     */
    fun formatWeight(weight: Float): String {

        val height = userInfo.height
        return when (weightUnit) {
            0 -> {

                DecimalFormat("0.0").format(weight.toDouble()).replace(",", ".")

            }

            2 -> {
                // 2.2046225 is pounds per kilogram; ST holds the pounds left over beyond whole
                // stones.
                val LBS: Float = weight * 2.2046225f
                val ST: Float = LBS % 14
                // The remainder is written as two-digit pounds after the stones. For 77 kg, that
                // gives 169.76 lb, ST = 1.76, and the output "12.02".
                val stone = ST / 100 + ((LBS - ST) / 14)
                // A remainder from 9.5 up to under 10.5 is written as .10 directly, whatever the
                // decimal rounding would give.
                var t1 = if (ST >= 9.5f && ST < 10.5f) {
                    "${stone.toInt()}.10"
                } else {
                    DecimalFormat("0.00").format(stone.toDouble()).replace(",", ".")
                }
                // A remainder above 13 pounds rounds up to the next whole stone. For 25.4, LBS is
                // about 56.00 and ST about 13.997, so the result becomes "4.0" instead of "3.14".
                if (ST > 13) {
                    t1 = "${stone.toInt() + 1}.0"
                }
                t1
            }

            1 -> {
                // Dividing by 0.45359236 turns kilograms into pounds, so 22.0 becomes "48.5".
                DecimalFormat("0.0").format((weight / 0.45359236f).toDouble()).replace(",", ".")
            }

            else -> {
                DecimalFormat("0.0").format((weight / 0.45359236f).toDouble()).replace(",", ".")
            }
        }

    }

    /**
     * Axes are configured on the bound chart directly, while the data goes to the chart argument;
     * both callers pass that same view.
     */
    fun setupChart(chart: LineChart, entries: ArrayList<Entry>) {
        val dataSet = LineDataSet(entries)

        dataSet.setLineWidth(3f);
        dataSet.setColor(ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.gray_heart_color));
        dataSet.setCircleColor(ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.green_heart_color));

        dataSet.setDrawCircles(true)




        // Configure chart appearance
        val xAxis = mBind.lcBodyCompositionWeek.xAxis.apply {
            position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM


            mBind.lcBodyCompositionWeek.axisRight.isEnabled = false

            mBind.lcBodyCompositionWeek.legend.isEnabled = false


            setDrawAxisLine(true)
            setDrawGridLines(false)
            // The -0.5 minimum leaves room before the first point at x = 0.
            setAxisMinimum(-0.5f)

            if (getglobalTextColor1() != "") {
                textColor = if ((getglobalTextColor1() != "") && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE
                axisLineColor = if ((getglobalTextColor1() != "") && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE
            }

        }
        mBind.lcBodyCompositionWeek.description.isEnabled = false

        val leftAxis = mBind.lcBodyCompositionWeek.getAxisLeft().apply {
            // This label count is overridden later by setLabelCount(3, true).
            setLabelCount(10, false)
            setDrawAxisLine(false)
            enableGridDashedLine(5f, 5f, 0f)
            // The ranges follow formatWeight's branches: 0 to 40 for kilograms, 0 to 7 for stones,
            // and 0 to 80 for pounds and any other code.
            if (weightUnit == 0) {
                setAxisMinimum(0f)
                setAxisMaximum(40f)
            } else if (weightUnit == 2) {
                setAxisMinimum(0f)
                setAxisMaximum(7f)
            } else {
                setAxisMinimum(0f)
                setAxisMaximum(80f)
            }

        }

        if (getglobalTextColor1() != "") {
            leftAxis.textColor = if ((getglobalTextColor1() != "") && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE
            // The grid and axis line take themeColor.globalTextColor, while the label text takes
            // getglobalTextColor1().
            leftAxis.gridColor = if ((themeColor?.globalTextColor != "") && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
            leftAxis.axisLineColor = if ((themeColor?.globalTextColor != "") && !TextUtils.isEmpty(themeColor?.globalTextColor)) Color.parseColor(themeColor?.globalTextColor) else Color.WHITE
        }

        val lineData = LineData(dataSet)
        lineData.notifyDataChanged()
        chart.setData(lineData)
        chart.invalidate()


        // The radius is set on the same data set object that is already attached, so the draws
        // during animateX use it.
        dataSet.setCircleRadius(3f);
        chart.animateX(1000)
        chart.setScaleEnabled(false);//是否可以缩放
        chart.setTouchEnabled(false);//是否可触摸
        chart.setNoDataText(OSportApplication.getAppContext().resources.getString(StringRes.heart_rate_nozone))
        chart.getAxisLeft().setLabelCount(3, true);

        // x runs from -0.5 to 6, one slot per day index, and the seven labels line up with
        // weekLabels.
        xAxis.setAxisMaximum(6f);

        xAxis.setLabelCount(7);

        xAxis.setAxisMinimum(-0.5f);
        xAxis.resetLabels();


        DateUtils.getWeekStartSunday(selectedDate)
        // This is the same week-start rule as in the other two copies, so the labels start on the
        // same day as the entries.
        val currentDate = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
            DateUtils.getWeekStartMonday(selectedDate)
        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
            DateUtils.getWeekStartSunday(selectedDate)
        } else {
            DateUtils.getWeekStartSaturday(selectedDate)
        }


        var weekStart = currentDate;
        // Set up labels here
        for (i in 0 until 7) {
            // 根据自己的需求去改
            val currentDate = DateUtils.getDay(weekStart).toString() + "/" + DateUtils.getMonth(weekStart)

            weekLabels[i] = currentDate
            weekStart = DateUtils.getNextDay(weekStart)

        }

        // The formatter receives this fragment and the number 10; weekLabels is fully written just
        // before this.
        xAxis.valueFormatter = LimitAxisValueFormatter(this, 10);

    }

}
