/*
 * Shows one health metric (heart rate, HRV, body temperature, blood oxygen, blood glucose or
 * respiratory rate, picked by the TodayDataType argument) as a day, week or month chart page.
 * initView reads the arguments, fills the labels, picks a line color and sets button visibility,
 * then hands the fragment to the date and click listeners. A TodayDate event moves the date view
 * to the chosen date. The three loaders rebuild heartRateEntries or tempEntries as per-hour or
 * per-day min/max buckets and overwrite the shared min, max and average strings, so whichever
 * loader ran last wins. updateChartColors reads lineColor, so it only gives the metric's color
 * after initView has run.
 */
package com.dradanor.orunningplus.function.details.limit

import app.dispatch3.DateRangeUtils
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.just.agentweb.R
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.HrvModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.bean.ListTemp
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.databinding.FragmentLimitPunctateBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import helper.DateHelper
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class LimitPunctateFragment : BaseFragment<FragmentLimitPunctateBinding>(), com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    // 时间类型
    var timeModel = 0

    // 颜色
    var lineColor: Int = 0

    // 是否有设备
    var hasDevice = false

    /**
     * Passed unchanged to each breath and HRV query; the glucose queries in loadTempEntries use
     * dates only.
     */
    val deviceId = com.jieli.component.utils.ComponentUtilsAliases.h()

    /*----心率数据-----*/
    val heartRateEntries = arrayListOf(HeartRateEntry())
    /**
     * Replaced by each TodayDate event and each date picked in the date view.
     */
    var selectedDate = Date()
    /**
     * Only the week branch of each loader writes this, setting it to the first day it iterates;
     * day and month loads leave the previous value.
     */
    var weekStartDate = Date()

    /*-----其它数据------*/

    // 数据类型
    var dataType = 1

    // 数据类型Key
    var dataKey = "heartrate"

    /*----体温数据-----*/
    val tempEntries = arrayListOf(TempEntry())

    // 最大值、最小值、平均值
    var maxValue = "-"
    /**
     * minValue, maxValue and avgValue start as "-" and are replaced by whichever loader ran last,
     * each becoming a number string or "-" when that load found no positive reading.
     */
    var minValue = "-"
    var avgValue = "-"

    override fun getLayoutId() = LayoutIds.fragment_limit_punctate

    override fun initInjector() {
    }

    override fun initView() {
        arguments?.let {
            // Missing arguments fall back to dataType 1, the heart-rate setup, and timeModel 0,
            // which onGetEvent treats as the day view.
            dataType = it.getInt("TodayDataType", 1)
            timeModel = it.getInt("timeModel", 0)
        }
        // The date view gets the same mode that onGetEvent later switches on, so both agree on
        // day, week or month.
        mBind.dateSelectView.setTimeModel(timeModel)

        // A dataType other than 1, 15, 3, 4, 10 or 18 matches no branch: dataKey stays
        // "heartrate", hasDevice stays false, lineColor stays 0 and the labels keep their layout
        // values.
        when (dataType) {
            1 -> {
                dataKey = "heartrate"
                // The measure button is offered only in day mode (timeModel below 1) and only when
                // either stored device flag is true, so week and month pages never show it.
                hasDevice = timeModel < 1 && (
                        SharedPrefsUtils.getBoolean("device_active_measurement", false) ||
                                SharedPrefsUtils.getBoolean("device_ring", false))
                // Each setLimitPunctateText call gets a string resource and one view, and its
                // result is cast to the binding to reach the next view. The chain therefore walks
                // unitText, rangeText, secondUnitText, thirdUnitText, descTitleText and finally
                // descText. If the call returned anything but the binding, the cast would throw
                // ClassCastException.
                val rangeText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, mBind.unitText)
                        as FragmentLimitPunctateBinding).rangeText
                val secondUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.sport_chart_hr_zone, rangeText)
                        as FragmentLimitPunctateBinding).secondUnitText
                val thirdUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, secondUnitText)
                        as FragmentLimitPunctateBinding).thirdUnitText
                val descTitleText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, thirdUnitText)
                        as FragmentLimitPunctateBinding).descTitleText
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.manage_hr, descTitleText)
                        as FragmentLimitPunctateBinding).descText.text = getString(StringRes.heartrate_bottom_desc)
                lineColor = resources.getColor(ColorRes.red_heart_color)
            }

            15 -> {
                dataKey = "hrv"
                hasDevice = timeModel < 1 && (
                        SharedPrefsUtils.getBoolean("device_active_measurement", false) ||
                                SharedPrefsUtils.getBoolean("device_ring", false))
                val rangeText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, mBind.unitText)
                        as FragmentLimitPunctateBinding).rangeText
                val secondUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.hrv_range, rangeText)
                        as FragmentLimitPunctateBinding).secondUnitText
                val thirdUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, secondUnitText)
                        as FragmentLimitPunctateBinding).thirdUnitText
                val descTitleText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, thirdUnitText)
                        as FragmentLimitPunctateBinding).descTitleText
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.hrv, descTitleText)
                        as FragmentLimitPunctateBinding).descText.text = getString(StringRes.hrv_bottom_desc)
                lineColor = resources.getColor(ColorRes.chartViewRed)
            }

            3 -> {
                dataKey = "bodytemperature"
                // Temperature uses its own test: the connected device's type string or the
                // is_temp_support flag, still limited to day mode. A null deviceInfo makes the
                // safe-call comparison false instead of throwing.
                hasDevice = timeModel < 1 && (BleDeviceManager.getInstance().deviceInfo?.deviceType == "DEVICE_VEEPOO" || SharedPrefsUtils.getBoolean("is_temp_support", false))
                val rangeText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.temp_unit, mBind.unitText)
                        as FragmentLimitPunctateBinding).rangeText
                val secondUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.body_temp_range, rangeText)
                        as FragmentLimitPunctateBinding).secondUnitText
                val thirdUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.temp_unit, secondUnitText)
                        as FragmentLimitPunctateBinding).thirdUnitText
                val descTitleText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.temp_unit, thirdUnitText)
                        as FragmentLimitPunctateBinding).descTitleText
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.body_temperature, descTitleText)
                        as FragmentLimitPunctateBinding).descText.text = getString(StringRes.body_temp_bottom_desc)
                // The literal is never empty, so this branch always yields Color.parseColor of the
                // literal.
                lineColor = if (TextUtils.isEmpty("#ff5500")) R.color.white else  Color.parseColor("#ff5500")
            }

            4 -> {
                dataKey = "bloodoxygen"
                hasDevice = timeModel < 1 && (
                        SharedPrefsUtils.getBoolean("device_active_measurement", false) ||
                                SharedPrefsUtils.getBoolean("device_ring", false))
                // Blood oxygen shows no unit, so the three unit views are hidden and only
                // rangeText and descTitleText go through the label calls. The glucose branch below
                // uses the same layout.
                mBind.unitText.visibility = View.GONE
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.blood_oxygen_report_range, mBind.rangeText)
                        as FragmentLimitPunctateBinding).secondUnitText.visibility = View.GONE
                mBind.thirdUnitText.visibility = View.GONE
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.str_main_sp02, mBind.descTitleText)
                        as FragmentLimitPunctateBinding).descText.text = getString(StringRes.blood_oxygen_report_bottom_desc)
                lineColor = resources.getColor(ColorRes.colorLimitStep)
            }
            10 -> {
                dataKey = "bloodglucose"
                hasDevice = timeModel < 1 && (
                        SharedPrefsUtils.getBoolean("device_active_measurement", false) ||
                                SharedPrefsUtils.getBoolean("device_ring", false))
                mBind.unitText.visibility = View.GONE
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.blood_glucose_range, mBind.rangeText)
                        as FragmentLimitPunctateBinding).secondUnitText.visibility = View.GONE
                mBind.thirdUnitText.visibility = View.GONE
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.blood_glucose, mBind.descTitleText)
                        as FragmentLimitPunctateBinding).descText.text = getString(StringRes.blood_glucose_bottom_desc)
                lineColor = if (TextUtils.isEmpty("#eb2629")) R.color.white else Color.parseColor("#eb2629")
            }
            18 -> {
                dataKey = "respiratoryrate"
                // Respiratory rate also accepts the resting_heart_rate flag as a third way to show
                // the measure button.
                hasDevice = timeModel < 1 && (
                        SharedPrefsUtils.getBoolean("device_active_measurement", false) ||
                                SharedPrefsUtils.getBoolean("device_ring", false) ||
                                SharedPrefsUtils.getBoolean("resting_heart_rate", false))
                val rangeText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, mBind.unitText)
                        as FragmentLimitPunctateBinding).rangeText
                val secondUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_range, rangeText)
                        as FragmentLimitPunctateBinding).secondUnitText
                val thirdUnitText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, secondUnitText)
                        as FragmentLimitPunctateBinding).thirdUnitText
                val descTitleText = (ChildTaskUtils.setLimitPunctateText(this, StringRes.respiratory_unit, thirdUnitText)
                        as FragmentLimitPunctateBinding).descTitleText
                (ChildTaskUtils.setLimitPunctateText(this, StringRes.pai_what_is, descTitleText)
                        as FragmentLimitPunctateBinding).descText.text = getString(StringRes.respiratory_rate_bottom_desc)
                lineColor = resources.getColor(ColorRes.chartViewBlue)
            }
        }

        // 1.监听图表日期切换
        mBind.dateSelectView.setListener(LimitPunctateDateListener(this))

        // 2.设置按钮
        if (hasDevice) {
            // Visibility is only ever switched to VISIBLE here, so the layout's own setting
            // applies when hasDevice is false.
            mBind.measureButton.visibility = View.VISIBLE
        }
        // The day button likewise appears only in day mode.
        if (timeModel == 0) {
            mBind.dayButton.visibility = View.VISIBLE
        }

        // Custom text colors apply only when a global color string is set. Value texts take the
        // global color; labels, units and the description take the gray one, both through
        // parseColorOrDefault.
        if (getglobalTextColor1() != "") {
            mBind.valueText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.unitText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.valueLabelText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.secondValueText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.rangeText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.secondLabelText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.thirdValueText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.fourthValueText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.fifthValueText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.thirdLabelText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.secondUnitText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.thirdUnitText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.descTitleText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.descText.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
        }

        // 3.绑定点击事件
        mBind.measureButton.setOnClickListener(LimitPunctateClickListener(this, 0))
        // All three buttons share one listener class, told apart by index: 0 for measure, 1 for
        // day and 2 for action. Each listener gets this fragment to act on.
        mBind.dayButton.setOnClickListener(LimitPunctateClickListener(this, 1))
        mBind.actionButton.setOnClickListener(LimitPunctateClickListener(this, 2))
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }

    override fun onValueSelected(headlignt: Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Unregistering here pairs with the registration in onStart, so the subscriber stays
     * registered while the fragment is stopped but not yet destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    override fun onStart() {
        super.onStart()
        // Registering here lets onGetEvent receive TodayDate events from the time the fragment
        // starts.
        registerEventBus(this)
    }

    // 订阅选中日期
    @app.callbacks.Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // Only TodayDate events are handled; any other type passes through untouched. With POSTING
        // the handler runs on the posting thread, and it updates views directly.
        if (event.type == "TodayDate") {
            // The payload must be a Date or the cast throws ClassCastException. The date is stored
            // even when timeModel matches none of the cases below.
            selectedDate = event.data as Date
            ChildTaskUtils.logWithDate("onGetEvent ", selectedDate)
            // timeModel 0, 1 and 2 map to the day, week and month setters; for example, a week
            // page given a Wednesday passes that Wednesday to setWeekTime.
            when (timeModel) {
                0 -> mBind.dateSelectView.setDayTime(selectedDate)
                1 -> mBind.dateSelectView.setWeekTime(selectedDate)
                2 -> mBind.dateSelectView.setMonthTime(selectedDate)
            }
        }
    }

    /**
     * 初始化呼吸数据
     */
    fun loadHeartRateEntries(time: Int, startDate: Date) {
        // Rebuilding from empty drops the placeholder entry the list was created with and any
        // earlier load. HRV loads fill the same list, so the later of the two loads wins.
        heartRateEntries.clear()
        // This day query serves day mode directly and is replaced by the week or month query in
        // those modes. Whichever list ends up here also feeds the summary at the end.
        var healthDataList: List<EmoBreathModel> = HealthRecordQuery.queryEmoBreathByDate(deviceId, startDate, true)
        when (time) {
            // Any time other than 1 or 2, including negative values, falls into the day layout of
            // 24 hourly buckets.
            !in 1..2 -> {
                for (hour in 0 until 24) {
                    val hrData = healthDataList
                        .filter {
                            val calendar = Calendar.getInstance()
                            // Record times are in seconds, so they are scaled to milliseconds
                            // before the hour is read. Each hour rescans the whole list, giving 24
                            // passes in total.
                            calendar.timeInMillis = it.time * 1000
                            DateUtils.getHour(calendar.time) == hour
                        }
                    // Readings of 0 or below are left out of min and max but still go into the
                    // values list. An hour holding only such readings gets min and max 0.
                    val heartRates = hrData
                        .map { it.breathRate }
                        .filter { it > 0 }
                    val min = heartRates.minOrNull() // 获取最小值
                    val max = heartRates.maxOrNull() // 获取最大值
                    val list: MutableList<ListHeartRate> = ArrayList()
                    for (i in hrData.indices){
                        val listData = ListHeartRate(hour,hrData[i].breathRate, hrData[i].breathRate)
                        list.add(listData)
                    }
                    // asReversed gives a reversed view of the list, so values come out in the
                    // opposite order to the query result.
                    heartRateEntries.add(
                        HeartRateEntry(
                            time = hour,
                            min = min ?: 0,
                            max = max ?: 0,
                            values = list.asReversed()
                        )
                    )
                }
            }
            1 -> {
                // The stored week-start setting picks the first day: 0 gives Sunday, 1 (also the
                // default) gives Monday, and any other value gives Saturday.
                val weekStart = SharedPrefsUtils.getInt("time_format_week", 1)
                var weekStart1 = when(weekStart) {
                    0 -> DateUtils.getSundayWeekStart(startDate)
                    1 -> DateUtils.getMondayWeekStart(startDate)
                    else -> DateUtils.getSaturdayWeekStart(startDate)
                }
                // The query's upper bound is built from weekStart1 with the day-of-month argument
                // 6 and hour 23, then minute and second 59 set through DateHelper.setS.
                val cal = ChildTaskUtils.createCalendar(weekStart1, Calendar.DAY_OF_MONTH, 6, Calendar.HOUR_OF_DAY, 23)
                val newDate = DateHelper.setS(cal, Calendar.MINUTE, 59, Calendar.SECOND, 59)
                healthDataList = HealthRecordQuery.getEmoBreathHistory(deviceId,weekStart1,newDate)
                LogTags.logDebug("heartList Week: $healthDataList")
                DateHelper.logDateRange("输出weekStart=",weekStart1, "  calendar.time",cal.time)
                // This is assigned before the loop reassigns weekStart1, so it keeps the week's
                // first day.
                weekStartDate = weekStart1
                // 7天数据
                for (i in 0 until 7) {
                    val hrData = healthDataList.filter {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it.time * 1000
                        // Calendar.MONTH counts from 0, hence the +1 when comparing with
                        // DateFormatUtils.getMonth. For example, a record on March 5 has MONTH 2
                        // and matches only when getMonth returns 3.
                        calendar[Calendar.YEAR] == DateFormatUtils.getYear(weekStart1)
                            && calendar[Calendar.MONTH] + 1 == DateFormatUtils.getMonth(weekStart1)
                            && calendar[Calendar.DAY_OF_MONTH] == DateFormatUtils.getDay(weekStart1)
                    }
                    val heartRates = hrData
                        .map { it.breathRate }
                        .filter { it > 0 }
                    val min = heartRates.minOrNull() // 获取最小值
                    val max = heartRates.maxOrNull() // 获取最大值
                    val list: MutableList<ListHeartRate> = ArrayList()
                    // Week buckets carry no individual values, only min and max, with 0/0 for days
                    // without a positive reading. time is the day index 0 to 6 counted from the
                    // week start.
                    if(min == null || max == null){
                        heartRateEntries.add(
                            HeartRateEntry(
                                time = i,
                                min = 0,
                                max = 0,
                                values = list
                            )
                        )
                    }else{
                        heartRateEntries.add(
                            HeartRateEntry(
                                time = i,
                                min = min,
                                max = max,
                                values = list
                            )
                        )
                    }
                    // Moving the compared day forward makes bucket i match weekStart1 plus i days.
                    weekStart1 = DateUtils.getNextDay(weekStart1)
                }
            }
            2 -> {
                // The month end comes back in seconds and is scaled to milliseconds to form the
                // query's upper bound.
                healthDataList = HealthRecordQuery.getEmoBreathHistory(deviceId, DateUtils.getFirstDayOfMonth(startDate), Date(DateRangeUtils.getMonthEnd(startDate) * 1000))
                // One Calendar is reused for every record test; the filters run one after another
                // on this thread, so they never overlap.
                val calendar = Calendar.getInstance()
                // 每一天数据
                for (day in 1..31) {
                    // Buckets always run from 1 to 31. When the query returns only this month's
                    // records, day numbers past a shorter month's end match nothing and come out
                    // as 0/0, e.g. days 29 to 31 of a 28-day February.
                    val hrData = healthDataList.filter {
                        calendar.timeInMillis = it.time * 1000
                        calendar[Calendar.DAY_OF_MONTH] == day
                    }
                    val heartRates = hrData
                        .map { it.breathRate }
                        .filter { it > 0 }
                    val min = heartRates.minOrNull() // 获取最小值
                    val max = heartRates.maxOrNull() // 获取最大值
                    val list: MutableList<ListHeartRate> = ArrayList()
                    if(max == null){
                        heartRateEntries.add(HeartRateEntry(day, 0 ,0, list))
                    }else{
                        // min can't be null here: a non-null max means the filtered list is
                        // non-empty, so min exists too.
                        heartRateEntries.add(HeartRateEntry(day, min!!, max, list))
                    }

                }
            }
        }
        // 所有数据
        val numbers: MutableList<Int> = ArrayList()
        // The summary covers the whole list the chosen mode loaded, not a single bucket, and again
        // counts only positive readings.
        for (i in healthDataList.indices) {
            if (healthDataList[i].breathRate> 0) {
                numbers.add(healthDataList[i].breathRate)
            }
        }
        // 最小值
        val minValueF = numbers.minOrNull()
        // With no positive reading, the summary strings become "-".
        minValue = (minValueF?: "-").toString()
        // 最大值
        val maxValueF = numbers.maxOrNull()
        maxValue = (maxValueF?: "-").toString()
        // 平均值
        val avgValueF = if (numbers.isNotEmpty()) numbers.average().toInt() else "-"
        // Averages are cut toward zero by toInt; for example, 14, 15 and 17 average 15.33 and show
        // as 15.
        avgValue = avgValueF.toString()
    }

    /**
     * 初始化血糖数据
     */
    fun loadTempEntries(time: Int, startDate: Date) {
        // Only tempEntries is rebuilt here. It starts empty, so the placeholder entry and earlier
        // results are gone.
        tempEntries.clear()

        // Every list this method loads is rounded in place before use, so the model objects
        // themselves end up holding the rounded values.
        var healthDataList: List<BloodGlucoseModel> = HealthRecordQuery.queryBloodGlucoseDescByDay(startDate)
        healthDataList.forEach{

            val glucoseValue = it.bloodGlucose
            // Non-positive values are left unrounded and are later skipped by every min, max and
            // summary filter.
            if (glucoseValue > 0) {
                // FLOOR with "#.#" keeps at most one decimal and drops the rest: 6.78 becomes 6.7,
                // and 6.0 prints as 6. Float.toBigDecimal goes through the float's decimal string,
                // so 6.7f stays 6.7 instead of dropping to 6.6 from its binary value.
                val df = DecimalFormat("#.#") // 保留一位小数
                df.roundingMode = RoundingMode.FLOOR // 向下舍入
                // DecimalFormat follows the default locale and may print a comma separator; "6,7"
                // would not parse as a float, so the comma is swapped for a dot before toFloat.
                val roundedValueStr = df.format(glucoseValue.toBigDecimal())
                // 替换可能存在的逗号为小数点
                val roundedGlucose = roundedValueStr.replace(",", ".").toFloat()
                it.bloodGlucose = roundedGlucose
            }

        }

        // The mode split matches the breath loader: anything but 1 or 2 gives 24 hourly buckets.
        when (time) {
            !in 1..2 -> {
                for (hour in 0 until 24) {
                    val bloodGlucoseData = healthDataList
                        .filter {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = it.time * 1000
                            DateUtils.getHour(calendar.time) == hour
                        }
                    val bloodGlucose = bloodGlucoseData
                        .map { it.bloodGlucose.toFloat() }
                        .filter { it > 0 }
                    val min = bloodGlucose.minOrNull() // 获取最小血糖
                    val max = bloodGlucose.maxOrNull() // 获取最大血糖
                    val list: MutableList<ListTemp> = ArrayList()
                    for (i in bloodGlucoseData.indices){
                        // Each record becomes a ListTemp with its value as both numbers, the same
                        // shape the breath and HRV buckets use.
                        val listData = ListTemp(hour,bloodGlucoseData[i].bloodGlucose.toFloat(), bloodGlucoseData[i].bloodGlucose.toFloat())
                        list.add(listData)
                    }
                    tempEntries.add(
                        TempEntry(
                            time = hour,
                            min = min ?: 0f,
                            max = max ?: 0f,
                            values = list.asReversed()
                        )
                    )
                }
            }
            1 -> {
                val weekStart = SharedPrefsUtils.getInt("time_format_week", 1)
                var weekStart1 = when(weekStart) {
                    0 -> DateUtils.getSundayWeekStart(startDate)
                    1 -> DateUtils.getMondayWeekStart(startDate)
                    else -> DateUtils.getSaturdayWeekStart(startDate)
                }
                val cal = ChildTaskUtils.createCalendar(weekStart1, Calendar.DAY_OF_MONTH, 6, Calendar.HOUR_OF_DAY, 23)
                cal.set(Calendar.MINUTE, 59)
                cal.set(Calendar.SECOND, 59)
                // The week's records are fetched with weekStart1 alone and then floored to one
                // decimal, like the day list.
                healthDataList = HealthRecordQuery.queryBloodGlucoseByDay(weekStart1)
                healthDataList.forEach{
                    val glucoseValue = it.bloodGlucose
                    if (glucoseValue > 0) {
                        val df = DecimalFormat("#.#") // 保留一位小数
                        df.roundingMode = RoundingMode.FLOOR // 向下舍入
                        val roundedValueStr = df.format(glucoseValue.toBigDecimal())
                        // 替换可能存在的逗号为小数点
                        val roundedGlucose = roundedValueStr.replace(",", ".").toFloat()
                        it.bloodGlucose = roundedGlucose
                    }
                }
                LogTags.logDebug("heartList Week: $healthDataList")
                DateHelper.logDateRange("输出weekStart=",weekStart1, "  calendar.time",cal.time)
                // As in the breath loader, this keeps the first day because it is set before the
                // loop moves weekStart1.
                weekStartDate = weekStart1
                // 7天数据
                for (i in 0 until 7) {
                    val bGData = healthDataList.filter {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it.time * 1000
                        calendar[Calendar.YEAR] == DateFormatUtils.getYear(weekStart1)
                            && calendar[Calendar.MONTH] + 1 == DateFormatUtils.getMonth(weekStart1)
                            && calendar[Calendar.DAY_OF_MONTH] == DateFormatUtils.getDay(weekStart1)
                    }
                    val bloodGlucose = bGData
                        .map { it.bloodGlucose.toFloat() }
                        .filter { it > 0 }
                    val min = bloodGlucose.minOrNull() // 获取最小血糖
                    val max = bloodGlucose.maxOrNull() // 获取最大血糖

                    val list: MutableList<ListTemp> = ArrayList()
                    // There are seven buckets indexed 0 to 6, with 0f/0f and no values for days
                    // lacking a positive reading.
                    if(min == null || max == null){
                        tempEntries.add(
                            TempEntry(
                                time = i,
                                min = 0f,
                                max = 0f,
                                values = list
                            )
                        )
                    }else{
                        tempEntries.add(
                            TempEntry(
                                time = i,
                                min = min,
                                max = max,
                                values = list
                            )
                        )
                    }
                    weekStart1 = DateUtils.getNextDay(weekStart1)
                }
            }
            2 -> {
                // The month query takes startDate alone, and its records are floored to one
                // decimal before being bucketed by day of month.
                healthDataList = HealthRecordQuery.queryBloodGlucoseByDateRange(startDate)
                healthDataList.forEach{
                    val glucoseValue = it.bloodGlucose
                    if (glucoseValue > 0) {
                        val df = DecimalFormat("#.#") // 保留一位小数
                        df.roundingMode = RoundingMode.FLOOR // 向下舍入
                        val roundedValueStr = df.format(glucoseValue.toBigDecimal())
                        // 替换可能存在的逗号为小数点
                        val roundedGlucose = roundedValueStr.replace(",", ".").toFloat()
                        it.bloodGlucose = roundedGlucose
                    }

                }
                // ins is shared across all filter calls, the same reuse as in the breath loader's
                // month branch.
                val ins = Calendar.getInstance()
                // 每一天数据
                for (day in 1..31) {
                    val bGData1 = healthDataList.filter {
                        ins.timeInMillis = it.time * 1000
                        ins[Calendar.DAY_OF_MONTH] == day
                    }
                    val bloodGlucose = bGData1
                        .map { it.bloodGlucose.toFloat() }
                        .filter { it > 0 }
                    val min = bloodGlucose.minOrNull() // 获取最小血糖
                    val max = bloodGlucose.maxOrNull() // 获取最大血糖

                    val list: MutableList<ListTemp> = ArrayList()
                    if(max == null){
                        tempEntries.add(TempEntry(day, 0f ,0f, list))
                    }else{
                        // min!! holds for the same reason as in the breath loader: max is non-null
                        // only when the filtered list is non-empty.
                        tempEntries.add(TempEntry(day, min!!, max, list))
                    }
                }
            }
        }
        // 所有数据
        val numbers: MutableList<Float> = ArrayList()
        // The summary again uses the rounded, positive values from whichever list the mode loaded.
        for (i in healthDataList.indices) {
            if (healthDataList[i].bloodGlucose> 0) {
                numbers.add(healthDataList[i].bloodGlucose.toFloat())
            }
        }
        // 最小值
        val minValueF = numbers.minOrNull()
        // Float min and max print through toString, so a 5.2f reading shows as "5.2".
        minValue = (minValueF?: "-").toString()
        // 最大值
        val maxValueF = numbers.maxOrNull()
        maxValue = (maxValueF?: "-").toString()
        // 平均值
        val avgValueF = if (numbers.isNotEmpty()) DecimalFormat("#.#").format(numbers.average()).replace(",", ".") else "-"
        avgValue = avgValueF.toString()
    }

    /**
     * 初始化Hrv数据
     */
    fun loadHrvEntries(time: Int, startDate: Date) {
        // HRV shares heartRateEntries with the breath loader, so calling one replaces the other's
        // buckets and the summary strings.
        heartRateEntries.clear()
        // These are day-mode HRV records for startDate; the week and month branches replace them
        // with their own lists.
        var healthDataList: List<HrvModel> = HealthRecordQuery.getHrvsForDay(deviceId, startDate, true)
        when (time) {
            !in 1..2 -> {
                // 每小时的数据
                for (hour in 0 until 24) {
                    val hrData = healthDataList
                        .filter {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = it.time * 1000
                            // Hour matching works as in the breath loader, except that getHour's
                            // result is converted to Int before the comparison.
                            DateUtils.getHour(calendar.time).toInt() == hour
                        }
                    val hrvs = hrData
                        .map { it.hrv }
                        .filter { it > 0 }
                    val min = hrvs.minOrNull() // 获取最小HRV
                    val max = hrvs.maxOrNull() // 获取最大HRV
                    val list: MutableList<ListHeartRate> = ArrayList()
                    for (i in hrData.indices){
                        val listData = ListHeartRate(hour,hrData[i].hrv, hrData[i].hrv)
                        list.add(listData)
                    }
                    heartRateEntries.add(
                        HeartRateEntry(
                            time = hour,
                            min = min ?: 0,
                            max = max ?: 0,
                            values = list.asReversed()
                        )
                    )
                }
            }
            1 -> {
                val weekStart = SharedPrefsUtils.getInt("time_format_week", 1)
                var weekStart1 = when(weekStart) {
                    0 -> DateUtils.getSundayWeekStart(startDate)
                    1 -> DateUtils.getMondayWeekStart(startDate)
                    else -> DateUtils.getSaturdayWeekStart(startDate)
                }
                val cal = ChildTaskUtils.createCalendar(weekStart1, Calendar.DAY_OF_MONTH, 6, Calendar.HOUR_OF_DAY, 23)
                val newDate = DateHelper.setS(cal, Calendar.MINUTE, 59, Calendar.SECOND, 59)
                // The week range is built the same way as for breath data and fetched together
                // with the device id.
                healthDataList = HealthRecordQuery.getHrvHistoryInRange(deviceId,weekStart1,newDate)
                LogTags.logDebug("heartList Week: $healthDataList")
                DateHelper.logDateRange("输出weekStart=",weekStart1, "  calendar.time",cal.time)
                weekStartDate = weekStart1
                // 7天数据
                for (i in 0 until 7) {
                    val hrData = healthDataList.filter {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it.time * 1000
                        calendar[Calendar.YEAR] == DateFormatUtils.getYear(weekStart1)
                            && calendar[Calendar.MONTH] + 1 == DateFormatUtils.getMonth(weekStart1)
                            && calendar[Calendar.DAY_OF_MONTH] == DateFormatUtils.getDay(weekStart1)
                    }
                    val heartRates = hrData
                        .map { it.hrv }
                        .filter { it > 0 }
                    val min = heartRates.minOrNull() // 获取最小HRV
                    val max = heartRates.maxOrNull() // 获取最大HRV

                    val list: MutableList<ListHeartRate> = ArrayList()
                    if(min == null || max == null){
                        heartRateEntries.add(
                            HeartRateEntry(
                                time = i,
                                min = 0,
                                max = 0,
                                values = list
                            )
                        )
                    }else{
                        heartRateEntries.add(
                            HeartRateEntry(
                                time = i,
                                min = min,
                                max = max,
                                values = list
                            )
                        )
                    }
                    weekStart1 = DateUtils.getNextDay(weekStart1)
                }
            }
            2 -> {
                // Month bounds run from the month's first day to its end; the end comes in seconds
                // and is scaled to milliseconds.
                healthDataList = HealthRecordQuery.getHrvHistoryInRange(deviceId, DateUtils.getFirstDayOfMonth(startDate), Date(DateRangeUtils.getMonthEnd(startDate) * 1000))
                val calendar = Calendar.getInstance()
                // 每一天数据
                for (day in 1..31) {
                    val hrData = healthDataList.filter {
                        calendar.timeInMillis = it.time * 1000
                        calendar[Calendar.DAY_OF_MONTH] == day
                    }
                    val hrvs = hrData
                        .map { it.hrv }
                        .filter { it > 0 }
                    val min = hrvs.minOrNull() // 获取最小HRV
                    val max = hrvs.maxOrNull() // 获取最大HRV
                    val list: MutableList<ListHeartRate> = ArrayList()

                    // Checking both values makes min and max non-null in the else branch without
                    // needing !!.
                    if(min == null || max == null){
                        heartRateEntries.add(HeartRateEntry(day, 0, 0, list))
                    }else{
                        heartRateEntries.add(HeartRateEntry(day, min, max, list))
                    }
                }
            }
        }
        // 所有数据
        val numbers: MutableList<Int> = ArrayList()
        for (i in healthDataList.indices) {
            if (healthDataList[i].hrv> 0) {
                numbers.add(healthDataList[i].hrv)
            }
        }
        // 最小值
        val minValueF = numbers.minOrNull()
        minValue = (minValueF?: "-").toString()
        // 最大值
        val maxValueF = numbers.maxOrNull()
        maxValue = (maxValueF?: "-").toString()
        // 平均值
        val avgValueF = if (numbers.isNotEmpty()) numbers.average().toInt() else "-"
        // Integer truncation works as for breath rates: 48 and 51 average 49.5 and show as 49.
        avgValue = avgValueF.toString()
    }


    /**
     * 更新图表的颜色
     */
    fun updateChartColors() {
        // With a global text color set, the bottom-right, selected-left and line colors all take
        // it; otherwise the line uses the metric's lineColor from initView.
        if (getglobalTextColor1() != "") {
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, unlike
            // the parseColorOrDefault calls in initView.
            mBind.punctateChart.setRightColorBottom(
                if (
                    getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())
                )Color.parseColor(getglobalTextColor1())
                else Color.WHITE)
            mBind.punctateChart.setSelectLeftColor(
                if (
                    getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())
                )Color.parseColor(getglobalTextColor1())
                else Color.WHITE)
            mBind.punctateChart.setLineColor(
                if (
                    getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())
                )Color.parseColor(getglobalTextColor1())
                else Color.WHITE)
        }else{
            mBind.punctateChart.setLineColor(lineColor)
        }
        // The selected-right color always follows lineColor, which is 0 until initView has set it
        // for a known data type.
        mBind.punctateChart.setSelectRightColor(lineColor)
    }

}
