/*
 * Shows one month of sleep data: a total-sleep summary against the user's goal, a list of
 * pre-sleep states read from Realm, and a stacked bar chart with one bar per day of the month. A
 * sticky "TodayDate" event sets currentDate to the first day of the month and triggers
 * refreshSleepData; viewResume triggers the same rebuild. refreshSleepData reads the shared fields
 * totalSleepMinutes, dailySleepRecords, deviceMac and userAccount and rebuilds sleepStates,
 * barEntries and barColorLists from scratch on every call. Theme colors from getglobalTextColor1,
 * getgrayTextColor1 and getBackGroundColorLists are applied only when the global text color string
 * is non-empty.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.month

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarEntry
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailMonthBinding
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.OslSleepMonthAxisFormatter
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CustomBarChartRender
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.database.RealmDatabase
import io.realm.kotlin.ext.query
import event.EventMessage
import java.util.Date
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

/**
 * Fragment bound to FragmentSleepDeatailMonthBinding whose display state lives in mutable fields;
 * those fields are replaced by refreshSleepData rather than appended to, so repeated refreshes do
 * not accumulate rows or bars.
 */
class SleepDetailMonthFragment : BaseFragment<FragmentSleepDeatailMonthBinding>() {
    /**
     * Number of SleepsdayEntity rows matched by the last query; zero or less makes the state list
     * show a single "unrecorded" row.
     */
    private var sleepRecordCount = 0;
    /**
     * Total sleep in minutes for the month; 0 shows dashes instead of hours, minutes and a goal
     * percentage.
     */
    var totalSleepMinutes = 0
    /**
     * Month being shown, normalised by onGetEvent to the first day of the month; its epoch
     * milliseconds are the curDate key used in the Realm query.
     */
    var currentDate = Date()
    val hourUnit = AppContextHolder.getAppContext().getString(StringRes.time_unit_h)
    val minuteUnit = AppContextHolder.getAppContext().getString(StringRes.minuteshort)
    override fun getLayoutId(): Int = LayoutIds.fragment_sleep_deatail_month
    private val packageName = AppContextHolder.getAppContext().packageName
    /**
     * Passed as the deviceId argument of the Realm query, so only rows stored under this device
     * type are shown.
     */
    val deviceMac = (HealthDataManager.getDeviceType())
    var barEntries = ArrayList<BarEntry>()
    /**
     * Passed as the owner argument of the Realm query; it is read from the saved device once, when
     * the fragment is constructed.
     */
    private val userAccount = BleDeviceManager.getInstance().getSavedDevice().mac
    private val globalTextColor = getglobalTextColor1()
    /**
     * Rows for the pre-sleep state list; replaced with a new list on each refresh and handed to a
     * new adapter.
     */
    private var sleepStates = ArrayList<PreSleepState>()
    /**
     * One entry per day of the month, read by index in the chart loop; while it is empty every day
     * gets an all-zero transparent bar.
     */
    var dailySleepRecords = ArrayList<SleepDate>()
    val daysUnit = AppContextHolder.getAppContext().getString(StringRes.physiological_days)
    /**
     * Upper bound of the left axis in minutes; with setLabelCount(5, true) the labels fall every
     * 150 minutes, at 0, 150, 300, 450 and 600.
     */
    var maxSleepMinutes = 600f
    private var barColors = ArrayList<Int>()
    /**
     * One color list per bar, flattened when the data set is first built so that stacked segments
     * take colors in bar order.
     */
    private var barColorLists = ArrayList<ArrayList<Int>>()
    val placeholderList = ArrayList<Any>()
    /**
     * Passed as the day-start hour to DateUtils.getSleepStartOffset when the first, transparent
     * segment of each bar is computed.
     */
    private val dayStartHour = 22

    override fun initInjector() {
    }

    /**
     * Applies the product-specific view changes and the theme colors; no data is loaded here.
     */
    override fun initView() {
        // For one specific package name, sets two bound views to GONE and clears all compound
        // drawables on a third.
        if (packageName == "com.timeproducts.limitsmart") {

            mBind.g.visibility = View.GONE
            mBind.d.a.visibility = View.GONE
            mBind.j.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        AppLogger.logDebug("输出currDate==1"+currentDate)
        // The listener gets a reference to this fragment.
        mBind.b.setListener(MonthDateChangeListener(this))
        // An empty global color string leaves the layout's own colors in place; otherwise most
        // texts take the global color and some take the gray color.
        if (getglobalTextColor1()!=""){
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.c.g.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.c.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.j.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.n.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.f.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.h.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.l.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.d.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.F.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.t.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.n.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.q.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.z.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.w.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.C.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.v.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.s.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.B.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.y.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.E.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.u.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.o.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.r.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.A.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.x.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.d.D.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            // These three views were set to the global color above and are overwritten here with
            // the gray color, so the gray setting wins.
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.c.i.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.a.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.c.m.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.c.b.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.c.e.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            //设置背景颜色
            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two background colors give a left-to-right gradient; any other count,
            // including null, falls back to a solid color taken from the first entry, if there is
            // one.
            if (backGroundColorLists != null&&backGroundColorLists.size==2) {
                val colors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.f.background = gradientDrawable
            }else{
                mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.getOrNull(0)))
            }
        }
    }

    override fun lazyLoadData() {
    }


    /**
     * Sticky subscription, so after registerEventBus in onStart the last posted event is delivered
     * at once; POSTING runs the handler on the thread that posted the event, and that thread
     * touches views here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Only the "TodayDate" tag is handled; event.data must then be a Date or the cast throws.
        if (event.tag == "TodayDate") {
            currentDate = (event.data as Date)
            // Snapping to the first day of the month makes currentDate match the curDate key that
            // refreshSleepData queries with.
            currentDate = DateUtils.getFirstDayOfMonth(currentDate)
            AppLogger.logDebug("输出currDate=="+currentDate)
            mBind.b.setMonthTime(currentDate)
            refreshSleepData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits event delivery to the period
        // when the fragment is started.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }


    /**
     * Rebuilds all three displays in order: the summary texts, the pre-sleep state list from
     * Realm, then the chart bars and the chart configuration.
     */
    fun refreshSleepData() {
        //总睡眠
        if (totalSleepMinutes == 0) {
            mBind.k.text = "-"
            mBind.l.text = "-"
        } else {
            // Splits minutes into hours and the remainder; for example 450 minutes shows 7 and 30,
            // and with a goal of 480 the percentage is (450 / 480 × 100).toInt(), which is 93%.
            mBind.k.text = (totalSleepMinutes / 60).toString()
            mBind.l.text = (totalSleepMinutes % 60).toString()
            val goal = HealthDataManager.getUserInfo().goalSleep
            mBind.j.setText(
                "${((totalSleepMinutes / goal.toFloat()) * 100).toInt()}%"
            )
        }
        //临睡状态
        var sleepRecords = ArrayList<SleepsdayEntity>()
        // A fresh list, so rows from an earlier month never remain once the query below adds its
        // own.
        sleepStates = ArrayList()
        // The query runs inside a blocking Realm write transaction; the results are copied into an
        // ArrayList and sleepRecordCount is set before the block returns.
        RealmDatabase.db.writeBlocking {
            sleepRecords = ArrayList(
                query<SleepsdayEntity>(
                    "curDate == $0 AND deviceId ==$1 AND owner ==$2",
                    currentDate.time,
                    deviceMac,
                    userAccount
                ).find()
            )
            sleepRecordCount = sleepRecords.size
            // Only the first matching row is used, even if the query returns more than one.
            val record = sleepRecords.firstOrNull()
            if (record != null) {
                record.sleepData.forEach { sleepData ->
                    val sleepDataRaw = sleepData.data
                    // Empty raw data keeps the state at "0"; otherwise the parsed value must be an
                    // integer string, since toInt throws NumberFormatException on anything else.
                    var beforeSleepState = "0"
                    if (sleepDataRaw.isNotEmpty()) {
                        beforeSleepState=ProtocolsOSL.parseSleepStageData(sleepDataRaw)
                    }
                    // Both places that build a PreSleepState in this method pass 100 as the
                    // progress.
                    sleepStates.add(
                        PreSleepState(
                            oPlayerUtil.changeBeforeSleepState(
                                beforeSleepState.toInt()
                            ), 100, sleepData.time
                        )
                    )
                }
            }

        }
        // With no stored row, a single placeholder row shows the unrecorded text with the number
        // of days in the month as its day count.
        if (sleepRecordCount<=0){
            sleepStates.add( PreSleepState(
                AppContextHolder.getAppContext().getString(StringRes.sleep_state_unrecorded),
                100,
                DateUtils.getDaysInMonth(currentDate)
            ))
        }
        // A one-column grid, so the states are listed one per row.
        val layoutManager = GridLayoutManager(context, 1)
        mBind.h.layoutManager = layoutManager
        val preSleepStateAdapter =
            PreSleepStateAdapter(globalTextColor, sleepStates)
        mBind.h.adapter = preSleepStateAdapter


        //处理睡眠图数据
        barColorLists = ArrayList<ArrayList<Int>>()
        barEntries = ArrayList<BarEntry>()
        // Clears the chart before the entries are rebuilt, so old bars are not drawn during the
        // rebuild.
        mBind.bcSleepDayLastSevenMonth.clear()
        mBind.bcSleepDayLastSevenMonth.invalidate()
        // Runs from 0 to daysInMonth − 1; a 30-day month gives bars at x = 0 through 29.
        for (i in 0..DateUtils.getDaysInMonth(currentDate) - 1) {
            val yValList = ArrayList<Float>()
            barColors = ArrayList()
            // Every placeholder bar has four zero segments and four transparent colors, so the
            // segment and color counts match.
            if (dailySleepRecords.isEmpty()) {
                barEntries.add(
                    i,
                    BarEntry(
                        i.toFloat(),
                        floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
                    )
                )
                barColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                barColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                barColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                barColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                barColorLists.add(i, barColors)
            } else {
                // The record time is in seconds, hence × 1000 for Date; a start after 19:00 counts
                // toward that calendar day, and an earlier start counts toward the day before. For
                // example 23:10 on the 5th gives 5, and 02:00 on the 6th also gives 5.
                val dateFlag =
                    if (DateUtils.getHourOfDay(Date(dailySleepRecords[i].time * 1000)) > 19) {
                        DateUtils.getDayOfMonth(Date(dailySleepRecords[i].time * 1000))
                    } else {
                        DateUtils.getDayOfMonth(Date(dailySleepRecords[i].time * 1000)) - 1
                    }
                AppLogger.logDebug("sleep =" + dateFlag + " " + dailySleepRecords[i].time +" "+DateUtils.getSleepStartOffset(
                    dateFlag,
                    dayStartHour,
                    dailySleepRecords[i].time / 60
                ))
                // The first stack segment is the offset from getSleepStartOffset, called with the
                // time in minutes; a non-positive offset becomes 0, and its transparent color
                // leaves a gap that lifts the visible stages up the axis.
                yValList.add(
                    DateUtils.getSleepStartOffset(
                        dateFlag,
                        dayStartHour,
                        dailySleepRecords[i].time / 60
                    ).takeIf { it > 0 }?.toFloat() ?: 0f
                )
                barColors.add(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.transparent_color
                    )
                )
                // Each stage adds one segment of its sleepTypeTime minutes, with negative times
                // clamped to 0; types 0, 1 and 2 add yellow, blue and deep blue, and any other
                // type adds no color.
                for (stage in dailySleepRecords[i].data) {
                    yValList.add(if (stage.sleepTypeTime > 0) stage.sleepTypeTime.toFloat() else 0f)
                    when (stage.sleepType) {
                        0 -> barColors.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.yellow_sleep_color))
                        1 -> barColors.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.blue_sleep_color))
                        2 -> barColors.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.deepblue_sleep_color))
                    }
                }
                barColorLists.add(barColors)
                barEntries.add(i, BarEntry(i.toFloat(), yValList.toFloatArray()))
            }
        }

        // Chart settings are reapplied on every refresh; touch, drag and zoom are off, so the bars
        // cannot be tapped or panned.
        mBind.bcSleepDayLastSevenMonth.apply {
            val days = DateUtils.getDaysInMonth(currentDate)
            setTouchEnabled(false)
            setHighlightPerTapEnabled(true)
            setDragEnabled(false)
            setScaleEnabled(false)
            setDoubleTapToZoomEnabled(false)
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            description.isEnabled = false
            setMaxVisibleValueCount(7)
            setPinchZoom(false)
            setDrawGridBackground(false)
            // The custom renderer draws the bars with a radius of 3.
            val customBarChartRender = CustomBarChartRender(
                this,
                animator,
                viewPortHandler
            )
            customBarChartRender.setRadius(3)
            setRenderer(customBarChartRender)
            xAxis.apply {
                position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                resetLabels()
                // The x range runs from −0.5 to the number of days, so the first bar at x = 0 is
                // not clipped at the left edge.
                setAxisMaximum(days.toFloat())
                setAxisMinimum(-0.5f)
                // Shorter months get 11 labels ending in a blank; 31-day months get 12, adding
                // "31". The labels step by three days from 1.
                if (days < 31) {
                    setLabelCount(11)
                    valueFormatter = OslSleepMonthAxisFormatter(
                        2,
                        arrayOf("1", "4", "7", "10", "13", "16", "19", "22", "25", "28", "")
                    )
                } else {
                    setLabelCount(12)
                    valueFormatter = OslSleepMonthAxisFormatter(
                        2,
                        arrayOf(
                            "1",
                            "4",
                            "7",
                            "10",
                            "13",
                            "16",
                            "19",
                            "22",
                            "25",
                            "28",
                            "31",
                            ""
                        )
                    )
                }

                if (getglobalTextColor1()!=""){
                    // The global color is parsed with Color.parseColor, which throws
                    // IllegalArgumentException for an unparseable non-empty string; white is the
                    // fallback for empty input.
                    this.textColor = getglobalTextColor1().takeIf { it.isNotEmpty() && !TextUtils.isEmpty(it) }
                        ?.let {
                            Color.parseColor(
                                it
                            )
                        } ?: Color.WHITE
                    axisLineColor = getglobalTextColor1().takeIf { it.isNotEmpty() && !TextUtils.isEmpty(it) }
                        ?.let {
                            Color.parseColor(
                                it
                            )
                        } ?: Color.WHITE
                }
            }
            axisLeft.apply {
                isEnabled = true
                setAxisMinimum(0f)
                setAxisMaximum(maxSleepMinutes)
                setLabelCount(5, true)
                enableGridDashedLine(5f, 5f, 0f)
                valueFormatter =
                    LimitAxisValueFormatter(this@SleepDetailMonthFragment, 4)
                if (getglobalTextColor1()!=""){
                    this.textColor = getglobalTextColor1().takeIf { it.isNotEmpty() && !TextUtils.isEmpty(it) }
                        ?.let {
                            Color.parseColor(
                                it
                            )
                        } ?: Color.WHITE
                    // The grid color comes from the theme's globalTextColor, falling back to white
                    // when the theme or its color is null or empty.
                    gridColor = getThemeColor()?.globalTextColor?.takeIf { it.isNotEmpty() && !TextUtils.isEmpty(it) }
                        ?.let {
                            Color.parseColor(
                                it
                            )
                        } ?: Color.WHITE
                    // A color of 0 is fully transparent, so no left axis line is visible.
                    axisLineColor = 0
                }
            }
            axisRight.apply {
                isEnabled = false

            }
            legend.isEnabled = false
            // At this point data is either null or the data set from an earlier refresh; the new
            // BarData built below sets its own width of 0.5.
            data?.barWidth = 0.4f
            invalidate()
        }
        val barChart = mBind.bcSleepDayLastSevenMonth
        // An existing data set only has its entries replaced and its change notified; the colors
        // stay as they were when it was first created. A new data set takes its colors from the
        // flattened per-bar lists.
        if (barChart.data != null && (barChart.data as com.github.mikephil.charting.data.BarData).dataSetCount > 0) {
            val dataSet = (barChart.data as com.github.mikephil.charting.data.BarData).getDataSetByIndex(0) as com.github.mikephil.charting.data.BarDataSet
            dataSet.setValues(barEntries)
            (barChart.data as com.github.mikephil.charting.data.BarData).notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {
            val dataSet = com.github.mikephil.charting.data.BarDataSet(barEntries)
            // For example, two placeholder bars followed by a bar with an offset and three stages
            // give 4 + 4 + 4 colors in that order, one per segment in draw order.
            dataSet.colors = barColorLists.flatten()
            val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>()
            dataSets.add(dataSet)
            val barData = com.github.mikephil.charting.data.BarData(dataSets)
            barData.barWidth = 0.5f
            barChart.data = barData
        }
        // Highlighting is turned off on every data set after each refresh, whichever branch above
        // ran.
        for (dataSet in (barChart.data as com.github.mikephil.charting.data.BarData).dataSets) {
            (dataSet as com.github.mikephil.charting.interfaces.datasets.IBarDataSet).isHighlightEnabled = false
        }
        // setFitBars pads the x range by half a bar width on each side.
        barChart.setFitBars(true)
        barChart.invalidate()

    }

    /**
     * Each resume rebuilds the displays from the current field values and a new Realm query.
     */
    override fun viewResume() {
        refreshSleepData()
    }


    /**
     * Adapter for the pre-sleep state rows; it keeps the list it is given, so callers pass a new
     * adapter to show new rows.
     */
    class PreSleepStateAdapter(globalTextColor: String, states: ArrayList<PreSleepState>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val states: ArrayList<PreSleepState>
        val textColor: String
        /**
         * Unit text appended after each row's day count, read once when the adapter is built.
         */
        val daysText: String

        init {
            this.states = states
            this.textColor = globalTextColor
            this.daysText = AppContextHolder.getAppContext().getString(StringRes.physiological_days)
        }

        override fun getItemCount(): Int {
            return states.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_sleep_presleep_state, parent, false)
            // The holder looks up its views once, at creation, and onBindViewHolder reuses them
            // for each position.
            return PreSleepViewHolder(view)
        }

        /**
         * Fills in the name, the progress as a percentage and the day count with its unit; for
         * example progress 100 and day 31 show "100%" and "31" followed by the unit.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val preSleepViewHolder = holder as PreSleepViewHolder
            val state = states[position]
            preSleepViewHolder.stateText.text = state.name
            val progressText = "${state.progress}%"
            preSleepViewHolder.valueText.text = progressText
            val daysValue = "${state.day}$daysText"
            preSleepViewHolder.daysTextView.text = daysValue
            preSleepViewHolder.progressBar.progress = state.progress
            // With an empty color string, the rows keep the text colors from the item layout.
            if (textColor!=""){
                preSleepViewHolder.stateText.setTextColor(textColor.takeIf { it.isNotEmpty() && !TextUtils.isEmpty(it) }?.let {
                    Color.parseColor(it)
                } ?: Color.WHITE)
                preSleepViewHolder.valueText.setTextColor(textColor.takeIf { it.isNotEmpty() && !TextUtils.isEmpty(it) }?.let {
                    Color.parseColor(it)
                } ?: Color.WHITE)
                preSleepViewHolder.daysTextView.setTextColor(textColor.takeIf {it.isNotEmpty() && !TextUtils.isEmpty(it) }?.let {
                    Color.parseColor(it)
                } ?: Color.WHITE)
            }
        }


        /**
         * Inner class of the adapter; it holds the four views of item_sleep_presleep_state, and
         * findViewById returns null for an ID missing from that layout.
         */
        inner class PreSleepViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val stateText: ThemeTextView =
                view.findViewById(ViewIds.tv_sleep_presleep_state)

            val valueText: ThemeTextView =
                view.findViewById(ViewIds.tv_sleep_presleep_state_value)

            val daysTextView: ThemeTextView =
                view.findViewById(ViewIds.tv_sleep_presleep_state_days)

            val progressBar: ProgressBar =
                view.findViewById(ViewIds.prv_sleep_presleep_state)

        }


    }
}
