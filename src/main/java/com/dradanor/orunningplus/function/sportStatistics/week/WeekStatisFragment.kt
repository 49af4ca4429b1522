/*
 * Shows a sport-statistics screen for one week, month or year: it reads the device's sport records
 * from Realm for the selected period and model, sums them into per-day or per-month bars plus
 * totals, and draws them in a bar chart with summary text below. loadStatistics fills the shared
 * fields (entries, distance, totalTime, sportCount, calories, averagePace), and setupChart only
 * reads them. So every refresh must call loadStatistics before setupChart, as initView and onEvent
 * both do. A sticky EventBus event changes sportType and triggers the same reload.
 */
package com.dradanor.orunningplus.function.sportStatistics.week

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentWeekStatisBinding
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.PermissionConstants
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.dispatch3.DateRangeUtils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import event.EventMessage
import io.realm.kotlin.ext.query
import java.util.Calendar
import java.util.Date
import app.callbacks.Subscribe
import app.statistics.date.WeekDateChangeListener
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * WeekStatisFragment（周统计Fragment）
 * 职责：
 * 1. 周/月/年运动统计展示
 * 2. 图表数据渲染
 */
class WeekStatisFragment(
    private var statisType: Int = 0,
    var sportType: Int = 2
) : BaseFragment<FragmentWeekStatisBinding>(), OnChartValueSelectedListener {

    /**
     * Bar points rebuilt by loadStatistics; setupChart hands this same list to the chart, so the
     * chart holds a live reference to it.
     */
    private val entries = ArrayList<BarEntry>()
    /**
     * Period totals below are zeroed at the start of each aggregation branch in loadStatistics and
     * then summed record by record.
     */
    private var distance: Float = 0.0f
    private var totalTime: Int = 0
    private var sportCount: Int = 0
    private var calories: Float = 0.0f
    /**
     * Mean of the non-null avgPace values in the period, truncated per record to Int before
     * summing.
     */
    private var averagePace: Float = 0.0f
    /**
     * Read once when the fragment is constructed; later theme changes are not seen until it is
     * recreated.
     */
    val showExtra = DateUtils.getThemeSettings().isEnabled()

    override fun getLayoutId(): Int = LayoutIds.fragment_week_statis

    /**
     * Paired with unRegisterEventBus in onDestroy, so the subscription lasts for the fragment's
     * whole lifetime, not just while visible.
     */
    override fun initInjector() {
        registerEventBus(this) //注册订阅
    }

    override fun initView() {
        // A non-empty global text color is applied to every title and value label; with an empty
        // one the layout's own colors stay.
        if(getglobalTextColor1()!=""){
            mBind.tvTotalTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvTotalUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvTimeTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvCountTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvCaloriesTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvPaceTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvTotalTime.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvSportCount.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvCalories.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvPace.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvTotalValue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
        }
        // statisType 0–3 is passed straight through as the selector's mode; other values leave the
        // selector unchanged.
        when (statisType) {
            0 -> mBind.timeSelector.setTimeModel(0)
            1 -> mBind.timeSelector.setTimeModel(1)
            2 -> mBind.timeSelector.setTimeModel(2)
            3 -> mBind.timeSelector.setTimeModel( 3)
        }
        // Data must be loaded before setupChart because setupChart only renders the fields this
        // call fills.
        loadStatistics(sportType, selectedDate)
        setupChart()
        AppLogger.logDebug("输出sportModel==$sportType")
        mBind.timeSelector.setListener(WeekDateChangeListener(this))
        // Hides the extra row up front; setupChart may show it again for listed sport types when
        // showExtra is true.
        if (!showExtra) {
            mBind.layoutExtra.visibility = View.GONE
            }
        }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) = Unit

    override fun onNothingSelected() = Unit

    override fun lazyLoadData() = Unit

    /**
     * Date the statistics are computed for; loadStatistics buckets records around this field even
     * when given a different date argument.
     */
    var selectedDate :Date=Date()

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    override fun viewResume() {
    }
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    /**
     * Runs on the main thread and, being sticky, also receives the last posted event right after
     * registration. Only the SPORT_TYPE_SELECTED message is handled, and its data must be an Int
     * or the cast throws ClassCastException.
     */
    fun onEvent(event: EventMessage) {
        if(event.device.equals(PermissionConstants.SPORT_TYPE_SELECTED)){
            AppLogger.logDebug("选中类型   ${event.data} ModelType -》$statisType")
            val newModelType = event.data as Int
            // sportType is updated before setupChart runs because setupChart chooses axis limits
            // and labels from the field, not from the argument.
            sportType = newModelType
            loadStatistics(newModelType, selectedDate)
            setupChart()
        }

    }

    /**
     * 加载指定类型的运动统计数据
     */
    fun loadStatistics(modelType: Int, selectedDate: Date) {
        val currentSportList = ArrayList<SportModel>()
        val macAddress = ManagerHolder.getSettingsManager().getDeviceState().address


        if (statisType == 1) {
            val macAddress = ManagerHolder.getSettingsManager().getDeviceState().mac
            // The "time_format_week" preference chooses which DateUtils week-start helper is used:
            // 0, 1 (the default) or anything else.
            val weekStartTime = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                DateUtils.getWeekStartFirst(selectedDate)
            } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                DateUtils.getWeekStartSecond(selectedDate)
            } else {
                DateUtils.getWeekStartThird(selectedDate)
            }
            // 一周的最后一天 23:59:59
            val weekEndTime = Calendar.getInstance().apply {
                time = weekStartTime
                add(Calendar.DAY_OF_MONTH, 6)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            // Week bounds are converted from milliseconds to seconds, matching the seconds-based
            // time field that later gets multiplied by 1000.
            val  sports= ArrayList(RealmDatabase.db.query<SportModel>(
                "mac == \$0 AND time >= \$1 AND time <= \$2 AND model == \$3",
                macAddress,
                weekStartTime.time / 1000,
                weekEndTime.time.time / 1000,
                modelType
            ).find())
            // Keeps only the first record seen for each time value, so duplicate rows stored for
            // the same start time are counted once.
            val seenTimes = HashSet<Long>()
            val distinctSports = ArrayList<SportModel>()
            for (sport in sports) {
                if (seenTimes.add(sport.time)) { // 如果 add 成功，说明这个 time 是新的
                    distinctSports.add(sport)
                }
            }
            currentSportList.addAll(distinctSports)

        } else if (statisType == 2) {
            val macAddress = ManagerHolder.getSettingsManager().getDeviceState().mac
            // Month bounds come straight from DateRangeUtils, with no /1000 conversion here.
            val monthData = ArrayList(RealmDatabase.db.query<SportModel>(
                "mac == \$0 AND time >= \$1 AND time <= \$2 AND model == \$3",
                macAddress,
                DateRangeUtils.getMonthStart(selectedDate),
                DateRangeUtils.getMonthEnd(selectedDate),
                modelType
            ).find())

            val seenTimes = HashSet<Long>()
            val distinctSports = ArrayList<SportModel>()
            for (sport in monthData) {
                if (seenTimes.add(sport.time)) { // 如果 add 成功，说明这个 time 是新的
                    distinctSports.add(sport)
                }
            }
            currentSportList.addAll(distinctSports)
        } else {
            val macAddress = ManagerHolder.getSettingsManager().getDeviceState().mac
            // Year bounds come straight from DateRangeUtils; this query also runs for statisType 0
            // and any value other than 1 or 2.
            val yearData = ArrayList(RealmDatabase.db.query<SportModel>(
                "mac == \$0 AND time >= \$1 AND time <= \$2 AND model == \$3",
                macAddress,
                DateRangeUtils.getYearStart(selectedDate),
                DateRangeUtils.getYearEnd(selectedDate),
                modelType
            ).find())

            // 去重 HashSet<Int> 存 time；通过去重
            val seenTimes = HashSet<Long>()
            val distinctSports = ArrayList<SportModel>()
            for (sport in yearData) {
                if (seenTimes.add(sport.time)) { // 如果 add 成功，说明这个 time 是新的
                    distinctSports.add(sport)
                }
            }
            currentSportList.addAll(distinctSports)
        }


        // True for every model code from 6 through 31. Those codes chart calories; all others
        // chart distance. setupChart repeats the same list in two when branches, so all three must
        // be changed together.
        val isCalorieMode =
            modelType == 21 || modelType == 20 || modelType == 19 || modelType == 7 ||
                    modelType == 8 || modelType == 9 || modelType == 10 || modelType == 11 ||
                    modelType == 12 || modelType == 13 || modelType == 14 || modelType == 15 ||
                    modelType == 22 || modelType == 18 || modelType == 17 || modelType == 6 ||
                    modelType == 16 || modelType == 27 || modelType == 28 || modelType == 29 ||
                    modelType == 30 || modelType == 31 || modelType == 24 || modelType == 25 ||
                    modelType == 26 || modelType == 23


        // One Calendar in the default time zone is reused to split each record's timestamp into
        // year, month and day.
        val calendar = Calendar.getInstance()
        AppLogger.logDebug("查询到的运动数据：" + currentSportList.size + " model: " + modelType + "  " + currentSportList)


        // Week branch: seven bars at x = 0..6, one per day starting from the preference-selected
        // week start.
        if (statisType == 1) {

            distance = 0.0f
            totalTime = 0
            calories = 0.0f
            averagePace = 0f
            entries.clear()
            val firstDay = DateUtils.getWeekStartSecond(this.selectedDate)
            val weekStart = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                DateUtils.getWeekStartFirst(this.selectedDate)
            } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                DateUtils.getWeekStartSecond(this.selectedDate)
            } else {
                DateUtils.getWeekStartThird(this.selectedDate)
            }
            val dailyRecords = ArrayList<SportModel>()
            // Count of distinct-time records in the whole period, not of days with activity.
            sportCount = currentSportList.size
            AppLogger.logDebug("weekStart   " + DateUtils.formatDate("yyyy-MM-dd", weekStart))
            // 遍历一周的每一天
            var currentDate = weekStart
            var paceSum = 0f
            var paceCount = 0
            // Each pass rescans the full record list, so the cost is seven times the record count.
            for (i in 0..6) {
                val year = DateFormatUtils.getYear(currentDate)
                val month = DateFormatUtils.getMonth(currentDate)
                val day = DateFormatUtils.getDay(currentDate)

                // 获取当天的运动记录
                dailyRecords.clear()
                for (sport in currentSportList) {
                    // time is in seconds, hence the ×1000 to get milliseconds.
                    calendar.setTimeInMillis(sport.time * 1000L)
                    val recordYear = calendar.get(Calendar.YEAR)
                    // Calendar months are zero-based; +1 puts them in 1–12 before comparing with
                    // the DateFormatUtils values.
                    val recordMonth = calendar.get(Calendar.MONTH) + 1
                    val recordDay = calendar.get(Calendar.DAY_OF_MONTH)
                    AppLogger.logDebug("所有运动数据  " + sport)
                    if (recordYear == year && recordMonth == month && recordDay == day) {
                        dailyRecords.add(sport)
                    }
                }


                // 计算当天的总数据
                var dayCalories = 0f
                var dayDistance = 0f
                for (sport in dailyRecords) {
                    AppLogger.logDebug("所有运动数据  分离天数据  " + sport)
                    // Period totals and the day's own sums grow together; only the day sums feed
                    // this day's bar.
                    distance += sport.distance
                    totalTime += sport.duration.toInt()
                    calories += sport.calories
                    dayCalories += sport.calories
                    dayDistance += sport.distance
                    val pace = sport.avgPace
                    // Records without a pace are left out of both the sum and the count, so they
                    // do not pull the average toward zero.
                    if (pace != null) {
                        paceSum += pace.toInt()
                        paceCount++
                    }
                }
                AppLogger.logDebug("平均配速 Model_Type_Week  $averagePace")
                // Skip the division while no record has a pace, to avoid dividing by zero.
                if (paceCount > 0) {
                    // Recomputed after each day from running sums, so after the last day it is the
                    // mean over the whole week. Example: paces 300 and 360 give 660 / 2 = 330.
                    averagePace = paceSum / paceCount
                }

                // 设置柱状图数据
                if (isCalorieMode) {
                    // Equal to the day's calorie sum; the explicit check makes days with no
                    // records plot as 0.
                    val value = if ((dayCalories == 0f || dailyRecords.size == 0)) 0f else dayCalories
                    entries.add(BarEntry(i.toFloat(), value))
                } else {
                    val value = if ((dayDistance == 0f || dailyRecords.size == 0)) 0f else dayDistance
                    entries.add(BarEntry(i.toFloat(), value))
                }

                // 移到下一天
                currentDate = DateUtils.nextDay(currentDate)
            }
            AppLogger.logDebug("平均配速sportSet Model_Type_Week  " + entries)

        } else if (statisType == 2) {
            distance = 0.0f
            totalTime = 0
            calories = 0.0f
            averagePace = 0f
            entries.clear()
            val monthStart = DateUtils.getFirstDayOfMonth(this.selectedDate)
            var currentDate = monthStart

            val dailyRecords = ArrayList<SportModel>()
            sportCount = currentSportList.size
            var paceSum = 0f
            var paceCount = 0

            // Always 31 passes; in shorter months the last passes step onto days of the next
            // month.
            for (day in 1..31) {
                val year = DateFormatUtils.getYear(currentDate)
                val month = DateFormatUtils.getMonth(currentDate)
                val dayOfMonth = DateFormatUtils.getDay(currentDate)

                // 获取当天的运动记录
                dailyRecords.clear()
                for (sport in currentSportList) {
                    calendar.setTimeInMillis(sport.time * 1000L)
                    val recordYear = calendar.get(Calendar.YEAR)
                    val recordMonth = calendar.get(Calendar.MONTH) + 1
                    val recordDay = calendar.get(Calendar.DAY_OF_MONTH)
                    AppLogger.logDebug("所有运动数据  " + sport)
                    if (recordYear == year && recordMonth == month && recordDay == dayOfMonth) {
                        dailyRecords.add(sport)
                    }
                }

                // 计算当天的总数据
                var dayCalories = 0f
                var dayDistance = 0f
                for (sport in dailyRecords) {
                    AppLogger.logDebug("所有运动数据  分离天数据  " + sport)
                    distance += sport.distance
                    totalTime += sport.duration.toInt()
                    calories += sport.calories
                    dayCalories += sport.calories
                    dayDistance += sport.distance
                    val pace = sport.avgPace
                    if (pace != null) {
                        paceSum += pace.toInt()
                        paceCount++
                    }
                }
                AppLogger.logDebug("平均配速 Model_Type_Month  $averagePace")
                if (paceCount > 0) {
                    // Same running mean as in the week branch, taken over every paced record in
                    // the month.
                    averagePace = paceSum / paceCount
                }
                // 设置柱状图数据
                if (isCalorieMode) {
                    val value = if (dayCalories == 0f || dailyRecords.size == 0) 0f else dayCalories
                    entries.add(BarEntry(day.toFloat(), value))
                } else {
                    val value = if (dayDistance == 0f || dailyRecords.size == 0) 0f else dayDistance
                    entries.add(BarEntry(day.toFloat(), value))
                }

                // 移到下一天
                currentDate = DateUtils.nextDay(currentDate)
            }
        } else if (statisType == 3) {
            distance = 0.0f
            totalTime = 0
            calories = 0.0f
            averagePace = 0f
            entries.clear()
            val yearStart = this.selectedDate
            val monthCalendar = Calendar.getInstance()
            monthCalendar.setTime(yearStart)
            // Only the month is moved to January; the year is what the loop reads from
            // currentDate.
            monthCalendar[Calendar.MONTH] =  Calendar.JANUARY
            var currentDate = monthCalendar.getTime()
            val monthlyRecords: java.util.ArrayList<SportModel>? = java.util.ArrayList<SportModel>()
            sportCount = currentSportList.size
            var paceSum = 0f
            var paceCount = 0
            // 遍历一年的每个月
            for (month in 1..12) {
                val currentYear: Int = DateFormatUtils.getYear(currentDate)
                // 获取当月的运动记录
                monthlyRecords!!.clear()
                for (sport in currentSportList) {

                    // Matching below uses only year and month, so any day in the month counts.
                    calendar.setTimeInMillis(sport!!.time * 1000L)
                    val recordYear = calendar.get(Calendar.YEAR)
                    val recordMonth = calendar.get(Calendar.MONTH) + 1

                    AppLogger.logDebug("所有运动数据  " + sport)
                    if (recordYear == currentYear && recordMonth == month) {
                        monthlyRecords.add(sport)
                    }
                }

                // 计算当月的总数据
                var monthCalories = 0f
                var monthDistance = 0f
                for (sport in monthlyRecords) {
                    AppLogger.logDebug("所有运动数据  分离天数据  " + sport)
                    distance += sport.distance
                    totalTime += sport.duration.toInt()
                    calories += sport.calories
                    monthCalories += sport.calories
                    monthDistance += sport.distance
                    val pace = sport.avgPace
                    if (pace != null) {
                        paceSum += pace.toInt()
                        paceCount++
                    }
                }
                AppLogger.logDebug("平均配速 Model_Type_Year  $averagePace")
                if (paceCount > 0) {
                    // Running mean over every paced record in the year so far.
                    averagePace = paceSum / paceCount
                }
                // 设置柱状图数据
                if (isCalorieMode) {
                    // In calorie mode the yearly bar is the average per record, not the month
                    // total. Example: 3 records summing to 300 plot as 100. Distance bars stay
                    // monthly sums.
                    val value =
                        if ((monthCalories == 0f || monthlyRecords.size == 0)) 0f else monthCalories / monthlyRecords.size
                    entries.add(BarEntry(month.toFloat(), value))
                } else {
                    val value = if ((monthDistance == 0f || monthlyRecords.size == 0)) 0f else monthDistance
                    entries.add(BarEntry(month.toFloat(), value))
                }

                // 移到下一个月
                currentDate = DateUtils.nextMonth(currentDate)
            }
        }
    }

    /**
     * Configures the chart for the current statisType and sportType, loads entries into it, and
     * writes the totals into the labels. It assumes loadStatistics has just run.
     */
    fun setupChart() {
        val barChart: BarChart = mBind.bcSportWeek

        // Selection callbacks come back to this fragment, whose handlers do nothing.
        barChart.setOnChartValueSelectedListener(this)


        // 隐藏背景柱状
        barChart.setDrawBarShadow(false)
        barChart.setDrawValueAboveBar(true)
        barChart.setScaleXEnabled(false)
        barChart.description.isEnabled = false
        // 设置柱子最大显示数量，超过就不显示数值
        barChart.setMaxVisibleValueCount(24)
        barChart.setPinchZoom(false)

        barChart.setDrawGridBackground(false)

        val xAxis: XAxis = barChart.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f)

        val leftAxis: YAxis = barChart.axisLeft

        leftAxis.setLabelCount(10, false)
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 10f

        // Bars grow upward from zero, so the left axis starts at 0.
        leftAxis.setAxisMinimum(0f)
        if(getglobalTextColor1()!=""){
            // The outer check already guarantees a non-empty color, so the Color.WHITE fallback is
            // not reached here. parseColor throws on a malformed string.
            leftAxis.textColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                getglobalTextColor1()
            ) else Color.WHITE
            leftAxis.gridColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                getglobalTextColor1()
            ) else Color.WHITE
            leftAxis.axisLineColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                getglobalTextColor1()
            ) else Color.WHITE
        }

        val userId = ManagerHolder.getSettingsManager()
        val userInfo = userId.getUserInfo()
        // The goal distance is the default maximum; the when below replaces it with the calorie
        // goal for the calorie-mode codes. Bars above the goal are drawn past the axis top.
        leftAxis.setAxisMaximum(userInfo.goalDistance.toFloat())
        when (sportType) {
            21, 20, 19, 7, 8, 9, 10, 11, 12, 13, 14, 15, 22, 18, 17, 6, 16, 27, 28, 29, 30, 31, 24, 25, 26, 23
                -> leftAxis.setAxisMaximum(userInfo.goalCalories.toFloat())

            1, 2, 3, 4 -> leftAxis.setAxisMaximum(userInfo.goalDistance.toFloat())

            else -> leftAxis.setAxisMaximum(userInfo.goalDistance.toFloat())
        }

        if (statisType == 1) {
            // Range -0.5..6 fits the seven bars at x = 0..6, with half a unit of room on the left.
            xAxis.setAxisMaximum(6f)
            xAxis.resetLabels()
            xAxis.setAxisMinimum(-0.5f)
            xAxis.setLabelCount(7)
            val firstDay = DateUtils.getWeekStartSecond(selectedDate)
            val weekStart = if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                DateUtils.getWeekStartFirst(selectedDate)
            } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                DateUtils.getWeekStartSecond(selectedDate)
            } else {
                DateUtils.getWeekStartThird(selectedDate)
            }
            // Labels are "month/day" strings, such as "3/14", one for each of the seven days from
            // the week start.
            val xAxisValues = Array(7) { "" }
            var date = weekStart
            for (i in 0..6) {
                // Week start is recomputed here with the same preference rule as loadStatistics,
                // so labels line up with the bars.
                xAxisValues[i] = DateUtils.getMonth(date).toString() + "/" + DateUtils.getDay(date)
                date = DateUtils.nextDay(date)
            }

            xAxis.valueFormatter = OslSleepMonthAxisFormatter(8, xAxisValues) //自定义x坐标轴
            if(getglobalTextColor1()!=""){
                xAxis.textColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                    getglobalTextColor1()
                ) else Color.WHITE
                leftAxis.axisLineColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                    getglobalTextColor1()
                ) else Color.WHITE
            }

        } else if (statisType == 2) {
            // Range -0.5..31 covers bars at x = 1..31; 11 labels are spread over that range.
            xAxis.setAxisMaximum(31f)
            xAxis.setLabelCount(11)
            xAxis.setAxisMinimum(-0.5f)
            xAxis.resetLabels()
            xAxis.setGranularity(1f)
            if(getglobalTextColor1()!=""){
                xAxis.textColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                    getglobalTextColor1()
                ) else Color.WHITE
                leftAxis.axisLineColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                    getglobalTextColor1()
                ) else Color.WHITE
            }
        } else if (statisType == 3) {
            // The year view changes only colors here, so its x range follows the chart's default
            // fitting to the data.
            if(getglobalTextColor1()!=""){
                xAxis.textColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                    getglobalTextColor1()
                ) else Color.WHITE
                leftAxis.axisLineColor = if (getglobalTextColor1() !=""&&!TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                    getglobalTextColor1()
                ) else Color.WHITE
            }
        }

        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false




       val nowSpeedList = entries

        // 设置数据
        if (barChart.data != null && barChart.data.dataSetCount > 0) {
            val d = barChart.data.getDataSetByIndex(0)
            (d as com.github.mikephil.charting.data.BarDataSet).setValues(nowSpeedList)
            (barChart.data as com.github.mikephil.charting.data.BarData).notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {
            val barData: com.github.mikephil.charting.data.BarData
            // First render: one data set with the app's green color, and bars half a unit wide so
            // neighbouring days do not touch.
            val barDataSet = com.github.mikephil.charting.data.BarDataSet(nowSpeedList)
            val colorRes = ColorRes.icon_green_color
            barDataSet.setColor(ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes))

            val timeDataSets: ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> = ArrayList()
            timeDataSets.add(barDataSet)
            barData = com.github.mikephil.charting.data.BarData(timeDataSets)
            // 设置柱子的宽度
            barData.barWidth = 0.5f
            barChart.data = barData
        }

        val barData = barChart.data
        // Value text is turned off on every data set, on each call, for both the new and the
        // reused path.
        for (iDataSet in barData.dataSets) {
            val barDataSet = iDataSet as IBarDataSet
            barDataSet.setDrawValues(false)
        }

        // Pads the x range by half a bar so the outer bars are not clipped.
        barChart.setFitBars(true)
        barChart.invalidate()

        mBind.tvTotalTime.text = DateUtils.formatTime(totalTime)
        // Distance is shown by default; the calorie branch below overwrites this value and its
        // unit.
        mBind.tvTotalValue.text = DateUtils.formatDistance(distance)
        mBind.tvTotalUnit.text = DateUtils.getDistanceUnit()


        when (sportType) {
            // Same code set as isCalorieMode in loadStatistics: show calories with two decimals,
            // hide the distance block, and show the extra row if the theme allows it.
            21, 20, 19, 7, 8, 9, 10, 11, 12, 13, 14, 15, 22, 18, 17, 6, 16, 27, 28, 29, 30, 31, 24, 25, 26, 23 -> {
                mBind.tvTotalUnit.text = AppContextHolder.getAppContext().getResources().getString(StringRes.caloriesunit)
                mBind.tvTotalValue.text = CommonUtils.formatNumber(calories,"0.00")
                mBind.layoutDistance.visibility = View.GONE
                if (showExtra) {
                    mBind.layoutExtra.visibility = View.VISIBLE
                }

            }

            1, 2, 3, 4 -> {
                mBind.tvTotalUnit.text = DateUtils.getDistanceUnit()
                mBind.layoutDistance.visibility = View.VISIBLE
                if (showExtra) {
                    mBind.layoutExtra.visibility = View.VISIBLE
                }

            }

            else -> {
                mBind.tvTotalUnit.text = DateUtils.getDistanceUnit()
                mBind.layoutDistance.visibility = View.VISIBLE
                if (!showExtra) {
                    mBind.layoutExtra.visibility = View.GONE
                }

            }
        }




        // Count, calories and pace are always written, even while the extra row holding them is
        // hidden.
        mBind.tvSportCount.text = sportCount.toString() + " " + getString(StringRes.sport_unit_times)
        mBind.tvCalories.text = CommonUtils.formatNumber(calories,"0.00") + " " + getString(StringRes.caloriesunit)
        mBind.tvPace.text = DateUtils.formatPace(averagePace).toString() + " /" + DateUtils.getDistanceUnit() + " "
    }

}
