/*
 * Shows one day's step data: a sticky "TodayDate" event sets the date, loadHourlySteps turns that
 * day's records into 24 hourly bar entries and a running total, and setupChart then styles the bar
 * chart, builds a seven-day goal-completion grid and fills the header texts. setupChart reads
 * hourlyEntries and totalSteps, so it must run after loadHourlySteps, which is the order
 * onGetEvent uses. initView only applies theme colours and, for one specific package name, swaps
 * which header views are visible. The event bus subscription lives between onStart and onStop.
 */
package com.dradanor.orunningplus.function.details.stepDeatails.day

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.reminder.ViewHelper
import app.util2.PackageUtils
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.StepLastBean
import com.dradanor.orunningplus.databinding.FragmentStepDeatailDayBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import event.EventMessage
import app.callbacks.Subscribe
import layout.DetailLayoutListener
import layout.FragmentListener
import org.greenrobot.eventbus.ThreadMode
import schema.MultiTypeCallback
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.Calendar
import java.util.Date

class StepDetailDayFragment: BaseFragment<FragmentStepDeatailDayBinding>(), OnChartValueSelectedListener {
    /**
     * deviceInfo, userInfo and dailyGoal are read once when the fragment is constructed, so a
     * target or device changed later is not seen until a new fragment instance is created.
     */
    val deviceInfo = ManagerHolder.getInstance().getDeviceInfo()
    val userInfo = ViewHelper.getCurrentUserInfo()

    var stepAdapter: StepDataDayAdapter? = null
    /**
     * Sum of all 24 hourly buckets for selectedDate; it is reset by loadHourlySteps and shown by
     * setupChart in the header and progress texts.
     */
    var totalSteps = 0
    /**
     * After loadHourlySteps this holds exactly 24 entries with x = hour 0..23, including
     * zero-height ones, so every hour keeps a slot on the x axis.
     */
    val hourlyEntries = ArrayList<BarEntry>()
    val dailyGoal = HealthDataManager.getUserInfo().getStepTarget()
    /**
     * Defaults to the current time until a "TodayDate" event replaces it.
     */
    var selectedDate = Date()

    // 添加包名判断
    val packageName = PackageUtils.getPackageName(OSportApplication.Companion, DateUtils.commonUtils)

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_step_deatail_day
    }

    override fun lazyLoadData() {
    }

    override fun initInjector() {
    }

    /**
     * Theme colours are applied only when the global text colour is non-empty; otherwise the
     * layout's own colours stay.
     */
    override fun initView() {
        mBind.dateSwitchView.setListener(FragmentListener(this))
        // 设置主题颜色
        val globalTextColor = getglobalTextColor1()
        if (globalTextColor != ""){
            mBind.tvTotalSteps.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
            mBind.tvTotalStepsTitle.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
            mBind.tvTotalStepsUnit.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
            mBind.tvDetailSteps.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
            mBind.tvDetailStepsUnit.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
            mBind.tvDetailTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvDetailTimeTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWeekTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWeekSubtitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWeekHint.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStepGoal.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
            mBind.tvStepGoalUnit.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))

            // With exactly two background colours the header gets a left-to-right gradient; with
            // any other count, or a null list, the first element (or null) goes to
            // parseColorOrDefault as a flat colour.
            if (getBackGroundColorLists()!= null && getBackGroundColorLists()!!.size ==2){
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        ),
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(1)
                        )
                    )
                )
                mBind.layoutHeader.setBackground(gradientDrawable)
            }else{
                mBind.layoutHeader.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // 根据包名设置控件可见性
        if (packageName == "com.timeproducts.limitsmart") {
            mBind.layoutGoalProgress.visibility = View.VISIBLE
            mBind.tvStepDetailLabel.visibility = View.GONE
            mBind.tvDetailTime.visibility = View.GONE
            mBind.layoutStepDetail.visibility = View.GONE
            mBind.layoutStepDetailTitle.visibility = View.GONE
            mBind.tvTotalStepsTitle.visibility = View.GONE
            mBind.tvTotalStepsUnit.visibility = View.GONE
            // The layout listener is attached only in this package branch, after the visibility
            // changes above.
            mBind.layoutHeader.viewTreeObserver.addOnGlobalLayoutListener(DetailLayoutListener(this, 0))
        }
    }

    /**
     * Because the subscription is sticky, the last posted date is delivered as soon as onStart
     * registers, so a date posted before the fragment started still loads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Events with any other key are ignored.
        if (event.key.equals("TodayDate")) {
            selectedDate = event.data as Date
            mBind.dateSwitchView.setDayTime(selectedDate)
            ChildTaskUtils.logWithDate("onGetEvent ", selectedDate)
            loadHourlySteps(selectedDate)
            setupChart()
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
     * The second query argument is false only for device type "DEVICE_MRD"; every other device
     * type passes true.
     */
    fun loadHourlySteps(date: Date) {
        val hourlySteps = if (deviceInfo.getDeviceType() == "DEVICE_MRD" ){
            HealthRecordQuery.getStepsOfDay(date,false)
        }else{
            HealthRecordQuery.getStepsOfDay(date,true)
        }

        // 初始化UI
        mBind.tvDetailSteps.text = "--"
        mBind.tvDetailTime.text = "--"
        totalSteps = 0
        hourlyEntries.clear()

        // 按小时分组计算步数
        for (hour in 0..23) {
            // 筛选当前小时的步数记录
            val hourlyData = hourlySteps.filter {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it.getTimestamp() * 1000
                DateUtils.getHourOfDay(calendar.time) == hour
            }

            val steps = hourlyData.sumOf { it.getStep() }
            totalSteps += steps

            // 有步数时添加步数数据点
            if (steps > 0) {
                hourlyEntries.add(BarEntry(hour.toFloat(), steps.toFloat()))
            } else {
                // 没有步数时添加0值数据点
                hourlyEntries.add(BarEntry(hour.toFloat(), 0f))
            }
        }

        // 更新详细步数信息
        if (hourlySteps.isNotEmpty()) {
            // Only the first record in query order feeds the detail texts; its own step count and
            // hour are shown, not the hour's total.
            val firstData = hourlySteps.first()
            mBind.tvDetailSteps.text = "${firstData.getStep()}"

            // 设置时间段
            val startHour = DateUtils.getHourOfDay(Date(firstData.getTimestamp() * 1000))
            // The same hour is passed as start and end, so the range covers one clock hour, from
            // :00 to :59.
            PackageUtils.setTimeRangeText(
                startHour,  // 起始小时
                ":00 ~ ",  // 中间文本
                startHour,  // 结束小时
                ":59",      // 结束文本
                mBind.tvDetailTime
            )
        }
    }

    /**
     * Builds a new adapter and resets the chart setup on every call, using hourlyEntries and
     * totalSteps as left by loadHourlySteps.
     */
    fun setupChart() {
        // 初始化图表配置
        mBind.bcStepDetail.apply {
            setOnChartValueSelectedListener(this@StepDetailDayFragment)
            setDrawBarShadow(false) // 关闭阴影
            setScaleXEnabled(false)
            setDrawValueAboveBar(true) // 显示柱状图上方的值
            description.isEnabled = false // 隐藏描述
            setMaxVisibleValueCount(24)
            setPinchZoom(false)
            setDrawGridBackground(false)
            setScaleEnabled(false)
            // The chart keeps a single selection listener, so this call replaces the fragment
            // registered a few lines above.
            setOnChartValueSelectedListener(MultiTypeCallback(this@StepDetailDayFragment, 20))

            setRenderer(CustomBarChartRender(this, animator, viewPortHandler).apply {
                setRadius(10)
            })

            // X轴配置
            xAxis.apply {
                position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                resetLabels()
                // The x range from -0.5 to 25 with granularity 1 keeps the hour-0 bar from being
                // clipped at the left edge and steps labels by whole hours.
                setLabelCount(7)
                setAxisMaximum(25f)
                setAxisMinimum(-0.5f)
                setGranularity(1f)
                // Axis text and line colours are overridden only when a global text colour exists;
                // otherwise the chart defaults apply.
                if (getglobalTextColor1() != "") {
                    val textColor = getglobalTextColor1()
                    this.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
                    val lineColor = getglobalTextColor1()
                    axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
                }
            }

            // Y轴配置
            val userInfo = ViewHelper.getCurrentUserInfo()
            axisLeft.apply {
                setDrawAxisLine(false)
                setLabelCount(6, false)
                setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                spaceTop = 10f
                setAxisMinimum(0f)
                // Twice the user's step target, e.g. a target of 8000 gives 16000, raised to the tallest bar. This target
                // comes from ViewHelper, while the header percentage uses dailyGoal from
                // HealthDataManager.
                setAxisMaximum(maxOf(userInfo.getStepTarget().toFloat() * 2, hourlyEntries.maxOfOrNull { it.y } ?: 0f))
                enableGridDashedLine(5f, 5f, 0f)
                // Grid and axis line colours come from the theme's line colour, falling back to
                // white when it is empty.
                if (getglobalTextColor1() != "") {
                    val textColor = getglobalTextColor1()
                    this.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
                    val themeColor = getThemeColor()?.getLineColor()
                    gridColor = if (themeColor != "" && !TextUtils.isEmpty(themeColor)) Color.parseColor(themeColor) else Color.WHITE
                    val themeColor2 = getThemeColor()?.getLineColor()
                    axisLineColor = if (themeColor2 != "" && !TextUtils.isEmpty(themeColor2)) Color.parseColor(themeColor2) else Color.WHITE
                }
            }

            axisRight.isEnabled = false

            legend.isEnabled = false

            // The range starts seven days before selectedDate and ends on selectedDate with its
            // hour set to 23, so it covers the whole seven-day grid below.
            val startDate = DateUtils.getDateBefore(7,selectedDate)
            val selectedDate2 = Calendar.getInstance().apply {
                time = selectedDate
                set(Calendar.HOUR_OF_DAY, 23)
            }
            val endDate = ViewHelper.buildDate(selectedDate2, 12, 59, 13, 59)

            // 获取日期范围内的步数数据
            val dateRangeRecords = mutableListOf<StepModel>()
            // 一次性获取整个日期范围的数据
            dateRangeRecords.addAll(HealthRecordQuery.getStepModelsInRange(deviceInfo.getMacAddress(),startDate, endDate!!))

            val last7DaysData = ArrayList<StepLastBean>()
            this@StepDetailDayFragment.userInfo.getStepTarget()
            // 计算每天的目标完成百分比
            for (i in 6 downTo 0) {
                val currentDate = DateUtils.getDateBefore(i,selectedDate)
                val targetSteps = HealthRecordQuery.getGoalForDate(currentDate).getStep()
                // Calendar.MONTH is zero-based, hence the +1 before comparing with
                // DateFormatUtils.getMonth; only year, month and day are compared, so time of day
                // is ignored.
                val stepModels = dateRangeRecords.filter {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = it.getTimestamp() * 1000
                    // 比较日期时间戳（只比较年月日）
                    calendar.get(Calendar.YEAR) == DateFormatUtils.getYear(currentDate) &&
                            calendar.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(currentDate) &&
                            calendar.get(Calendar.DAY_OF_MONTH) == DateFormatUtils.getDay(currentDate)
                }

                val dayTotal = stepModels.sumOf { it.getStep() }
                val bean = StepLastBean()
                bean.str = DateUtils.formatDate("MM/dd", currentDate)
                if (dayTotal > 0) {
                    // Percentage of that day's own goal, truncated and capped at 100. Example:
                    // 6500 of 8000 gives 81.25, stored as 81; 10000 of 8000 gives 125, stored as
                    // 100.
                    val percentage = dayTotal.toFloat() / targetSteps.toFloat() * 100
                    bean.pressure = if (percentage > 100f) 100 else percentage.toInt()
                    last7DaysData.add(bean)
                } else {
                    // Days without steps are still added with 0, so the grid always has seven
                    // cells.
                    bean.pressure = 0
                    last7DaysData.add(bean)
                }
            }

            stepAdapter =
                StepDataDayAdapter(LayoutIds.item_step_state, last7DaysData).apply {
                    openLoadAnimation(1)
                }

            // Seven columns put the seven days on a single row.
            mBind.rvStepState.layoutManager = GridLayoutManager(mActivity, 7)
            mBind.rvStepState.adapter = stepAdapter

            val isLimitSmart = packageName == "com.timeproducts.limitsmart"

            // 设置数据
            if (isLimitSmart) {
                // The package check only selects the bar colour; the entries are the same in both
                // branches.
                setChartData(mBind.bcStepDetail, hourlyEntries, ContextCompat.getColor(OSportApplication.getContextHolder(), ColorRes.green_heart_color))
            } else {
                setChartData(mBind.bcStepDetail, hourlyEntries, ContextCompat.getColor(OSportApplication.getContextHolder(), ColorRes.colorLimitStep))
            }

            // 更新步数统计信息
            mBind.tvTotalSteps.text = totalSteps.toString()
            mBind.tvProgressSteps.text = totalSteps.toString()
            val a = totalSteps.toFloat()
            // Unlike the weekly grid, this percentage is not capped and uses dailyGoal: 12000
            // steps against 8000 shows "150 %", and fractions are truncated.
            mBind.tvGoalPercent.text = "${(a /dailyGoal * 100).toInt()} %"
            mBind.tvStepGoal.text = dailyGoal.toString()
        }
    }

    /**
     * When the chart already has a data set, only its values are replaced, so the colour from the
     * first call stays; otherwise a new set with the given colour and bar width is created.
     */
    fun setChartData(mBarChart: BarChart, yVals1: List<BarEntry>, color: Int) {
        val set1: BarDataSet
        if (mBarChart.data != null && mBarChart.data.dataSetCount > 0) {
            set1 = mBarChart.data.getDataSetByIndex(0) as BarDataSet
            set1.setValues(yVals1)
            mBarChart.data.notifyDataChanged()
            mBarChart.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(yVals1)
            set1.setColor(color)
            val dataSets = ArrayList<BarDataSet>()
            dataSets.add(set1)
            val data = PackageUtils.createBarData(dataSets)
            // A width of 0.5 x units makes each hourly bar half as wide as the gap between hours.
            data.barWidth = 0.5f
            mBarChart.setData(data)
        }

        // Highlighting is turned off on every data set, so taps do not draw a selection marker.
        mBarChart.data.dataSets.forEach {
            (it as IBarDataSet).isHighlightEnabled = false
        }
        // invalidate is needed in both branches to redraw the chart with the new values.
        mBarChart.setFitBars(true)
        mBarChart.invalidate()
    }

    /**
     * Empty because the chart's selection callbacks need no action in this fragment.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun viewResume() {

    }

    override fun onNothingSelected() {
    }
}
