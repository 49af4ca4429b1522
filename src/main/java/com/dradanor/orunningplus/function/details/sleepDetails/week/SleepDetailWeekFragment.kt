/*
 * Shows one week of sleep as a stacked bar chart with a per-day icon grid below it. A sticky
 * "TodayDate" event sets currentDate, moves the week picker and calls refreshChart, and viewResume
 * calls refreshChart again. refreshChart reads totalSleepMinutes and dailySleepData. For each day
 * it builds one bar: a transparent offset segment first, then one coloured segment per sleep
 * stage. It then works out the week's date range from the "time_format_week" preference and passes
 * it to SleepMoodWriter inside a blocking Realm write, which fills the seven PreSleepState items
 * that PreSleepAdapter draws, partly through the companion helper updateDayItem.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sleep.PreSleepState
import app.sleep.SleepDayEntry
import app.sleep.SleepMoodWriter
import app.sleep.WeekSleepDateListener
import app.database.RealmDatabase
import app.util2.PackageUtils
import com.github.mikephil.charting.data.BarEntry
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailWeekBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import event.EventMessage
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class SleepDetailWeekFragment : BaseFragment<FragmentSleepDeatailWeekBinding>()
{
    /**
     * Total minutes for the headline. Zero shows dashes; otherwise refreshChart splits it into
     * hours and minutes and shows it as a share of the user's sleep goal.
     */
    var totalSleepMinutes: Int = 0
    var pageIndex: Int = 0
    /**
     * Replaced by a new list on every refresh. Entry j sits at x position j, so entries and colour
     * lists must stay index-aligned.
     */
    var barEntries = ArrayList<BarEntry>()

    /**
     * Read once, when the fragment object is constructed, from the device saved in
     * BleDeviceManager.
     */
    val userAccount: String = BleDeviceManager.getInstance().getSavedDevice().mac

    /**
     * Unit strings are resolved once at construction from the application context, not from the
     * fragment's own context.
     */
    val hourUnit : String =
        AppContextHolder.getAppContext().getString(StringRes.time_unit_h)
    val minuteUnit : String =
        AppContextHolder.getAppContext().getString(StringRes.minuteshort)
    /**
     * Upper bound of the left axis, applied on every refresh. Stacked bars taller than this value
     * are not rescaled by this code.
     */
    var yAxisMax: Float = 600f
    /**
     * One SleepDayEntry per chart day. When the list is not empty, refreshChart reads indices 0 to
     * 6 directly, so a non-empty list needs at least seven entries.
     */
    var dailySleepData = ArrayList<SleepDayEntry>()
    /**
     * Rebuilt as a new list for each bar. The old list stays referenced inside barColorLists, so
     * reassigning it instead of clearing it keeps earlier bars' colours intact.
     */
    var segmentColors = ArrayList<Int>()
    /**
     * One colour list per bar, in bar order. It is flattened into the data set's colours when a
     * new data set is built.
     */
    var barColorLists = ArrayList<ArrayList<Int>>()
    private val appId: String = PackageUtils.getAppId(OSportApplication.contextHolder, DateUtils.NestedUtils)
    /**
     * Reset to 2 before each mood write, and raised by updateDayItem to the largest icon-list size
     * seen.
     */
    var maxIconCount = 2

    /**
     * Date whose week is shown. The week picker, the bar labels and the mood query range all
     * derive from it.
     */
    var currentDate = Date()
    /**
     * Reference hour handed to DateUtils.getBedtimeOffset when sizing each bar's leading
     * transparent segment.
     */
    private val bedtimeHour = 22

    init {
        getglobalTextColor1()
    }

    val chartList = ArrayList<Any>()

    val deviceAddress: String = com.veepoo.protocol.OneLineHelpers.e()

    override fun getLayoutId(): Int = LayoutIds.fragment_sleep_deatail_week

    override fun initInjector() {

    }


    /**
     * Theme colours are applied only when a global text colour is configured. In that case every
     * label gets the gray text colour, and the top background is chosen from the background colour
     * list.
     */
    override fun initView() {

        if(getglobalTextColor1() != "")
        {

            mBind.tvSleepHour.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvSleepMinute.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvSleepPercent.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvChartTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvChartSubtitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvChartUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvAvgUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvRemTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvWakeTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvAwakeValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvAwakeTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvBedValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvTotalValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvGoalTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvSleepTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvRemValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvWakeValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvLightValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvLightTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))


            mBind.tvWeekTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvLegendTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvWed.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvSun.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvMon.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvTue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvThu.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvFri.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutWeekIcons.tvSat.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvHourUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvMinuteUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvAvgTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvAvgUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvIconTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvChartTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvChartSubtitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvChartUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))


            mBind.layoutSleepInfo.tvBedTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvDeepTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))


            mBind.layoutSleepInfo.tvTotalTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvDeepValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.layoutSleepInfo.tvAwakeTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvIconSubtitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // A gradient is used only when exactly two background colours are configured. Any
            // other size, or no list at all, falls through to a single solid colour.
            if(getBackGroundColorLists() != null && getBackGroundColorLists()!!.size ==2)
            {


                // Both entries go through parseColorOrDefault. With the LEFT_RIGHT orientation
                // below, entry 0 is the left edge and entry 1 the right edge.
                val gradientColors =
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        ),
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(
                                1
                            )

                        ),

                        )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    gradientColors
                )


                mBind.viewTopBg.background = gradientDrawable


            }else
            {
                // Reached for a null list or a size other than two. Only the first entry, or null
                // when the list is absent, is passed to parseColorOrDefault.
                mBind.viewTopBg.setBackgroundColor( CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))

            }

        }


        // For this one application id, the sleep tip, the icon tip and the drawables around the
        // percentage label are removed.
        if(appId =="com.timeproducts.limitsmart")
        {
            mBind.layoutSleepTip.visibility = View.GONE
            mBind.layoutWeekIcons.layoutIconTip.visibility = View.GONE
            mBind.tvSleepPercent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        }

        // The listener receives this fragment so that week selections in the picker can reach it.
        mBind.weekTimeView.setListener(WeekSleepDateListener(this))
    }

    override fun lazyLoadData() {


    }

    /**
     * Being sticky, it also receives the last posted event as soon as registration happens in
     * onStart, so a date posted earlier is still applied. POSTING runs on the poster's thread, and
     * the handler touches views, so the event must be posted from the main thread. The payload is
     * cast straight to Date, so any other type throws.
     */
    @Subscribe(sticky = true , threadMode = ThreadMode.POSTING)
    fun onGetEvent(eventMessage: EventMessage)
    {
        if (eventMessage.key.equals("TodayDate")) {
            this.currentDate = eventMessage.data as Date
            GeoLogUtils.logDebug("输出currDate=="+this.currentDate)

            mBind.weekTimeView.setWeekTime(currentDate)
            refreshChart()

        }
    }

    /**
     * Registration is paired with onStop, so events arrive only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }


    /**
     * Rebuilds the whole screen from the current fields: the headline figures, the day labels, the
     * seven stacked bars, the axis styling and the chart data. It then computes the week range,
     * runs the mood write that fills the icon list, and attaches a new icon adapter.
     */
    fun refreshChart()
    {

        // Zero means no sleep recorded, so placeholders are shown instead of a 0% figure.
        if(totalSleepMinutes ==0)
        {
            mBind.tvSleepHour.text = "-"
            mBind.tvSleepMinute.text = "-"
            mBind.tvSleepPercent.text = "-%"

        }else
        {

            // Example: 455 minutes gives "7" hours and "35" minutes.
            mBind.tvSleepHour.text = "${ totalSleepMinutes / 60  }"
            mBind.tvSleepMinute.text =  "${ totalSleepMinutes % 60}"

            // Float division against the goal, then truncated by toInt. Example: 455 of a 480 goal
            // is about 0.948, shown as 94%. A goal of 0 yields Infinity, which toInt turns into
            // Int.MAX_VALUE.
            val perCent =
                totalSleepMinutes.toFloat() / HealthDataManager.getUserInfo().goalSleep
            mBind.tvSleepPercent.text = "${(perCent * 100).toInt()}%"

        }


        GeoLogUtils.logDebug("输出chartList===￥chartList"+chartList.size)
        // Eight slots because the x axis shows eight labels (0 to 7). The last slot stays blank.
        val daysOfWeek: Array<String> = Array(8) { "" }




        GeoLogUtils.logDebug("sleepSetsleepSet=￥" + dailySleepData.size + "  " + this.barEntries.size + "  " + barEntries)


        val sleepSet = ArrayList<SleepDayEntry>()
        // Fresh containers each refresh, so bars and colours from the previous week cannot leak
        // into this one.
        this.barEntries = ArrayList()

        barColorLists = ArrayList()

        // Preference value 0 starts the week on Saturday, 1 (the default) on Sunday, and any other
        // value on Monday. The same choice sets the week's date range further down, so labels and
        // queried dates agree.
        if (SharedPrefsUtils.getInt(
                "time_format_week", 1
            ) == 0
        ) {
            daysOfWeek[0] = ShareUtils.getAppString(StringRes.reminders_repeat_sat)
            daysOfWeek[1] = ShareUtils.getAppString(StringRes.reminders_repeat_sun)
            daysOfWeek[2] = ShareUtils.getAppString(StringRes.reminders_repeat_mon)
            daysOfWeek[3] = ShareUtils.getAppString(StringRes.reminders_repeat_tue)
            daysOfWeek[4] = ShareUtils.getAppString(StringRes.reminders_repeat_wed)
            daysOfWeek[5] = ShareUtils.getAppString(StringRes.reminders_repeat_thu)
            daysOfWeek[6] = ShareUtils.getAppString(StringRes.reminders_repeat_fri)



        } else if (SharedPrefsUtils.getInt(
                "time_format_week", 1
            ) == 1
        ) {
            daysOfWeek[0] = ShareUtils.getAppString(StringRes.reminders_repeat_sun)
            daysOfWeek[1] = ShareUtils.getAppString(StringRes.reminders_repeat_mon)
            daysOfWeek[2] = ShareUtils.getAppString(StringRes.reminders_repeat_tue)
            daysOfWeek[3] = ShareUtils.getAppString(StringRes.reminders_repeat_wed)
            daysOfWeek[4] = ShareUtils.getAppString(StringRes.reminders_repeat_thu)
            daysOfWeek[5] = ShareUtils.getAppString(StringRes.reminders_repeat_fri)
            daysOfWeek[6] = ShareUtils.getAppString(StringRes.reminders_repeat_sat)

        } else {
            daysOfWeek[0] = ShareUtils.getAppString(StringRes.reminders_repeat_mon)
            daysOfWeek[1] = ShareUtils.getAppString(StringRes.reminders_repeat_tue)
            daysOfWeek[2] = ShareUtils.getAppString(StringRes.reminders_repeat_wed)
            daysOfWeek[3] = ShareUtils.getAppString(StringRes.reminders_repeat_thu)
            daysOfWeek[4] = ShareUtils.getAppString(StringRes.reminders_repeat_fri)
            daysOfWeek[5] = ShareUtils.getAppString(StringRes.reminders_repeat_sat)
            daysOfWeek[6] = ShareUtils.getAppString(StringRes.reminders_repeat_sun)

        }

        daysOfWeek[7] = ""


        // Clearing removes the chart's data as well as its drawing, so the code below rebuilds the
        // data set.
        mBind.bcSleepDayLastSevenWeek.clear()
        mBind.bcSleepDayLastSevenWeek.invalidate()



        // Exactly seven bars, one per weekday slot. Because the lists start empty, add(j, …)
        // behaves as an append.
        for (j in 0 until 7) {

            val yVals1: ArrayList<Float> = ArrayList()
            segmentColors = ArrayList()

            // With no data, each bar gets four zero-height segments with four transparent colours:
            // one added through addColor and three through ContextCompat. This keeps colours
            // aligned with the segments.
            if (dailySleepData.isEmpty()) {
                barEntries.add(
                    j,
                    BarEntry(j.toFloat(), floatArrayOf(0f, 0f, 0f, 0f))
                )

                ChildTaskUtils.addColor(
                    OSportApplication.contextHolder,
                    ColorRes.transparent_color,
                    segmentColors
                )

                segmentColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                segmentColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                segmentColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                barColorLists.add(j,segmentColors)

            }else
            {


                // A night is attributed to the evening it began. If the start hour is after 19
                // (20:00 or later), that day of the month is used; otherwise the previous day is
                // used. Example: a start at 23:30 on the 14th gives 14, and a start at 01:10 on
                // the 15th also gives 14. A start before 20:00 on the 1st gives 0.
                val todayStartTime =     if(DateUtils.getHourOfDay(Date(dailySleepData[j].startTime * 1000)) >19)
                {
                    DateUtils.getDayOfMonth(Date(dailySleepData[j].startTime * 1000))
                } else
                {
                    DateUtils.getDayOfMonth(Date(dailySleepData[j].startTime * 1000)) -1
                }


                GeoLogUtils.logDebug("sleep ="+todayStartTime +" "+dailySleepData[j].startTime + " "+
                        DateUtils.getBedtimeOffset( todayStartTime,bedtimeHour,dailySleepData[j].startTime / 60)
                )


                // startTime is in seconds (it is multiplied by 1000 for Date), so dividing by 60
                // passes minutes. The returned offset becomes the height of the bar's invisible
                // first segment.
                val availableTime = DateUtils.getBedtimeOffset(
                    todayStartTime,
                    bedtimeHour,
                    dailySleepData[j].startTime / 60
                )


                // The first, transparent segment shifts the bar to the sleep start
                val availableSleepTime: Float = if (availableTime > 0) {
                    availableTime.toFloat()
                } else {
                    0f
                }

                // The offset value and the transparent colour are added together, so the visible
                // stages start higher on the bar when sleep begins later.
                yVals1.add(availableSleepTime)
                ChildTaskUtils.addColor(
                    OSportApplication.contextHolder,
                    ColorRes.transparent_color,
                    segmentColors
                )

                // Each stage appends one value and one colour in the same order, so segment i is
                // drawn with colour i. Types 0, 1 and 2 map to yellow, blue and deep blue; any
                // other type still takes up height but is drawn transparent.
                for (item in dailySleepData[j].sleepDataList) {

                    // Negative stage durations are clamped to zero so they cannot pull the stack
                    // down.
                    val sleepTypeTime = if (item.sleepTypeTime > 0) {
                        item.sleepTypeTime.toFloat()
                    } else {
                        0f
                    }

                    yVals1.add(sleepTypeTime)

                    when (item.sleepType) {
                        0 -> {

                            ChildTaskUtils.addColor(
                                OSportApplication.contextHolder,
                                ColorRes.yellow_sleep_color,
                                segmentColors
                            )
                        }

                        1 -> {

                            ChildTaskUtils.addColor(
                                OSportApplication.contextHolder,
                                ColorRes.blue_sleep_color,
                                segmentColors
                            )
                        }

                        2 -> {

                            ChildTaskUtils.addColor(
                                OSportApplication.contextHolder,
                                ColorRes.deepblue_sleep_color,
                                segmentColors
                            )
                        }

                        else -> {

                            ChildTaskUtils.addColor(
                                OSportApplication.contextHolder,
                                ColorRes.transparent_color,
                                segmentColors
                            )
                        }
                    }

                }

                // The colour list and the entry are stored at the same index j, keeping each bar
                // matched to its colours.
                barColorLists.add(j,segmentColors)
                barEntries.add(j,BarEntry(j.toFloat(), yVals1.toFloatArray()))

            }




        }


        GeoLogUtils.logDebug("sleepSetsleepSet=￥" + dailySleepData.size + "  " + this.barEntries.size + "  " + barEntries)


        // All chart settings are reapplied on every refresh because the chart was cleared above.
        mBind.bcSleepDayLastSevenWeek.apply {


            // 是否可以触摸
            setTouchEnabled(false)

            // 是否开启点击高亮效果
            setHighlightPerTapEnabled(true)
            //是否可以拖拽
            setDragEnabled(false)
            //是否可以缩放
            setScaleEnabled(false)
            //设置双击不可缩放
            setDoubleTapToZoomEnabled(false)

            setDrawBarShadow(
                false
            )
            setDrawValueAboveBar(
                true
            )
            setMaxVisibleValueCount(
                7
            )
            setPinchZoom(
                false
            )
            setDrawGridBackground(
                false
            )

            // A custom renderer with a corner radius of 3 replaces the library's default bar
            // renderer.
            val render = CustomBarChartRender(this, this.animator, this.viewPortHandler)
            render.setRadius(3);
            renderer = render

            //description
            val dec = this.description
            dec.isEnabled = false

//x轴刻度
            this.xAxis.apply {

                // Bars sit at x positions 0 to 6. The range -0.5 to 7 with eight labels leaves
                // room at both ends, and the formatter receives the label array built above.
                position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                resetLabels()
                setLabelCount(8)
                setAxisMaximum(7f)
                setAxisMinimum(-0.5f)
                valueFormatter = OslSleepMonthAxisFormatter(
                    3,
                    daysOfWeek
                )

                // Axis text and line colours follow the global text colour only when one is set;
                // otherwise the library defaults remain.
                if (getglobalTextColor1() != "") {

                    val textColor = getglobalTextColor1()
                    this.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
                    val lineColor = getglobalTextColor1()
                    axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
                }
            }


            val leftAxis =
                axisLeft
            // The axis is fixed from 0 to yAxisMax with exactly five labels, drawn over dashed
            // grid lines.
            leftAxis.isEnabled = true

            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(yAxisMax)
            leftAxis.setLabelCount(5, true)
            leftAxis.enableGridDashedLine(5f, 5f, 0f)
            leftAxis.valueFormatter = LimitAxisValueFormatter(this@SleepDetailWeekFragment, 7)

            if (getglobalTextColor1() != "") {
                val textColor = getglobalTextColor1()
                leftAxis.textColor =
                    if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE

                // getThemeColor may return null. In that case gridColor is null,
                // TextUtils.isEmpty(null) is true, and the grid becomes white.
                val gridColor = getThemeColor()?.getGlobalTextColor()
                leftAxis.gridColor =
                    if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor) else Color.WHITE


                // A colour value of 0 is fully transparent ARGB, so the left axis line is hidden
                // while its labels and grid stay visible.
                leftAxis.axisLineColor = 0
            }


            axisRight.isEnabled =
                false


            val legend = legend
            legend.isEnabled = false


            val barData =
                data
            barData?.barWidth = 0.4f

            invalidate()

        }

        val chart = mBind.bcSleepDayLastSevenWeek
        // When the chart has no data, as after clear() above, the else branch builds a new data
        // set with the colours and a bar width of 0.5. Otherwise only the entries are swapped into
        // the existing set.
        if (chart.data != null && (chart.data as com.github.mikephil.charting.data.BarData).dataSetCount > 0) {
            val barDataSet = (chart.data as com.github.mikephil.charting.data.BarData).getDataSetByIndex(0) as com.github.mikephil.charting.data.BarDataSet
            barDataSet.setValues(barEntries)
            (chart.data as com.github.mikephil.charting.data.BarData).notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val barDataSet = com.github.mikephil.charting.data.BarDataSet(barEntries)
            // Per-bar colour lists are concatenated in bar order, so the colours run through the
            // segments bar by bar.
            barDataSet.colors = barColorLists.flatten()
            val dataSets = ArrayList<com.github.mikephil.charting.data.BarDataSet>()
            dataSets.add(barDataSet)
            val barData = com.github.mikephil.charting.data.BarData(dataSets)
            barData.barWidth = 0.5f
            chart.data = barData
        }
        // Highlighting is turned off on every data set, in line with touch being disabled on the
        // chart.
        for (dataSet in (chart.data as com.github.mikephil.charting.data.BarData).dataSets) {
            (dataSet as com.github.mikephil.charting.interfaces.datasets.IBarDataSet).isHighlightEnabled = false
        }
        // setFitBars pads the x range by half a bar width so the outer bars are not cut off.
        chart.setFitBars(true)
        chart.invalidate()

        val list = ArrayList<PreSleepState>()

        // Ref wrappers let SleepMoodWriter replace the referenced date or list, and the caller
        // sees the new value.
        val startOfWeek = Ref.ObjectRef<Date>().apply { element = Date() }


        // The same preference as the day labels decides which day the week starts on.
        if (SharedPrefsUtils.getInt(
                "time_format_week", 1
            ) == 0
        ) {
            startOfWeek.element = DateUtils.getWeekStartFromSaturday(currentDate)
        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
            startOfWeek.element = DateUtils.getWeekStartFromSunday(currentDate)
        } else {
            startOfWeek.element = DateUtils.getWeekStartFromMonday(currentDate)
        }



        // Normalising to midnight makes the range whole days. Example: a Sunday-first week
        // starting Sunday 00:00:00 ends on Saturday at 23:59:59.
        startOfWeek.element = DateUtils.getStartOfDay(startOfWeek.element)

        val endOfWeek = Calendar.getInstance().apply {
            time = startOfWeek.element
            add(Calendar.DAY_OF_MONTH, 6)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        // Two mutable list holders, both handed to SleepMoodWriter together with the item list.
        val resourceIdSat = Ref.ObjectRef<ArrayList<Int>>().apply { element = ArrayList() }
        val resourceIdSun = Ref.ObjectRef<ArrayList<Int>>().apply { element = ArrayList() }


        // Every placeholder starts with the same list object from resourceIdSun, always in
        // Sunday-to-Saturday order regardless of the week preference. updateDayItem later replaces
        // items by index.
        list.add(PreSleepState(ShareUtils.getAppString(StringRes.reminders_repeat_sun), resourceIdSun.element))
        list.add(PreSleepState(ShareUtils.getAppString(StringRes.reminders_repeat_mon), resourceIdSun.element))
        list.add(PreSleepState(ShareUtils.getAppString(StringRes.reminders_repeat_tue), resourceIdSun.element))
        list.add(PreSleepState(ShareUtils.getAppString(StringRes.reminders_repeat_wed), resourceIdSun.element))
        list.add(PreSleepState(ShareUtils.getAppString(StringRes.reminders_repeat_thu), resourceIdSun.element))
        list.add(PreSleepState(ShareUtils.getAppString(StringRes.reminders_repeat_fri), resourceIdSun.element))
        list.add(PreSleepState(ShareUtils.getAppString(StringRes.reminders_repeat_sat), resourceIdSun.element))




        // Day highlights are cleared before the mood write, so only backgrounds set by
        // updateDayItem during this refresh remain.
        mBind.layoutWeekIcons.ivSun.background = null

        mBind.layoutWeekIcons.ivMon.background = null

        mBind.layoutWeekIcons.ivTue.background = null

        mBind.layoutWeekIcons.ivWed.background = null


        mBind.layoutWeekIcons.ivThu.background = null


        mBind.layoutWeekIcons.ivFri.background = null

        mBind.layoutWeekIcons.ivSat.background = null



        // Reset before the write so updateDayItem measures the icon count for this week only.
        maxIconCount = 2
        // writeBlocking runs the writer on the calling thread and returns only after it finishes,
        // so the list is filled before the adapter is created below.
        RealmDatabase.db.writeBlocking( SleepMoodWriter(startOfWeek,endOfWeek,this,resourceIdSat,resourceIdSun, list, 0))

        // A new seven-column grid and adapter are attached on each refresh, one column per weekday
        // item.
        val layoutManager = GridLayoutManager(this.context, 7)
        mBind.rvWeekIcons.layoutManager = layoutManager
        val adapter = PreSleepAdapter(getgrayTextColor1(), list)
        mBind.rvWeekIcons.adapter = adapter

    }

    /**
     * Shows one column per day: a label plus that day's icons stacked upward from the bottom.
     */
    class PreSleepAdapter(
        private val textColor: String,
        private val items: ArrayList<PreSleepState>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_week_chart, parent, false)
            return PreSleepViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val vh = holder as PreSleepViewHolder
            vh.textView.text = item.day

            // Holders are recycled, so icons from a previously bound day are removed before new
            // ones are added.
            vh.iconContainer.removeAllViews()

            // Icons are 80 by 80 pixels and raised by 90 pixels per index. Example: index 0 sits
            // at the bottom, index 1 at 90 and index 2 at 180, leaving a 10-pixel gap between
            // icons.
            item.iconResIds.forEachIndexed { index, iconResId ->
                val imageView = ImageView(vh.iconContainer.context)
                val params = FrameLayout.LayoutParams(80, 80)  // 设置图标宽高
                params.gravity = Gravity.BOTTOM
                params.bottomMargin = index * 90
                imageView.layoutParams = params
                imageView.setImageResource(iconResId)
                vh.iconContainer.addView(imageView)

            }

            // Text colour is changed only when a colour string was supplied; otherwise the
            // layout's own colour stays.
            if (textColor != "")
            vh.textView.setTextColor(
                if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else Color.WHITE
            )

        }

        /**
         * Looks up the label and the icon container once per holder, so binding does not search
         * the view tree again.
         */
        class PreSleepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(ViewIds.textView)
            val iconContainer: FrameLayout = view.findViewById(ViewIds.iconContainer)
        }
    }

    companion object {



        /**
         * Replaces the item at index with the named day and the holder's current icon list. It
         * raises maxIconCount when that list is longer, and sets the background unless bgRes is
         * -1. index must lie within the list, and holder.element must be non-null or the !!
         * throws.
         */
        fun updateDayItem(
            chartList: ArrayList<PreSleepState>,
            holder: Ref.ObjectRef<ArrayList<Int>>,
            update: SleepDetailWeekFragment,
            bgRes: Ref.IntRef,
            index: Int,
            dayResId: Int,
            view: ImageView
        ) {
            val fullDayName = AppContextHolder.getAppContext().getString(dayResId)
            chartList[index] = PreSleepState(fullDayName, holder.element!!)


            if(holder.element!!.size > update.maxIconCount)
            {
                update.maxIconCount =  holder.element!!.size
            }




            if (bgRes.element != -1) {
                view.setBackgroundResource(bgRes.element)
            }
        }
    }


    /**
     * Each resume rebuilds the chart and icons from the current fields and currentDate.
     */
    override fun viewResume() {
        GeoLogUtils.logDebug("viewResume")
        refreshChart()
    }


}
