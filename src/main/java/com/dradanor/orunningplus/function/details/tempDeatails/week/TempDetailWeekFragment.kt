/*
 * Shows one week of temperature readings as a chart with average, highest and lowest labels. A
 * sticky "TodayDate" event sets selectedDate and moves the week picker. lazyLoadData then calls
 * loadWeekData, which finds the week start from a stored preference and groups the stored readings
 * into seven day slots. For each day it stores a min/max pair and a list of clustered ranges in
 * entries, then hands that list to the chart view. Readings are treated as Celsius and converted
 * only for display by convertTemp. EventBus registration follows onStart and onStop, so events
 * arrive only while the fragment is started.
 */
package com.dradanor.orunningplus.function.details.tempDeatails.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import app.ui.temp.TempDetailClickListener
import app.ui.temp.TempWeekDateListener
import app.ui.temp.TempWeekViewFactory
import app.callbacks.Subscribe
import com.github.mikephil.charting.highlight.Highlight
import event.EventMessage
import chartlistener.BaseView
import com.dradanor.orunningplus.utils.DateFormatUtils
import res.StringRes

import com.github.mikephil.charting.data.Entry
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.databinding.FragmentTempDeatailWeekBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import com.veepoo.protocol.OneLineHelpers

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.ThreadMode

class TempDetailWeekFragment :
    BaseFragment<FragmentTempDeatailWeekBinding>(),
    BaseView {
    /**
     * Gets the query and manager singletons and calls init on the manager as soon as the fragment
     * is constructed, before any view or data method runs.
     */
    init {
        HealthRecordQuery.getInstance()
        ManagerHolder.getInstance().init()
    }

    /**
     * loadWeekData resets these three to zero and recomputes them on every call; zero means no
     * positive reading was found.
     */
    var minTemp: Float = 0f
    var maxTemp: Float = 0f
    var avgTemp: Float = 0f
    var selectedDate: Date = Date()

    /**
     * Bracelet type
     */
    val deviceType: String = OneLineHelpers.e()

    /**
     * Starts with one placeholder entry; loadWeekData clears it and adds exactly seven entries,
     * one per day index 0 to 6.
     */
    val entries: ArrayList<HeartRateEntry> =
        arrayListOf(HeartRateEntry())

    override fun getLayoutId(): Int = LayoutIds.fragment_temp_deatail_week

    override fun initInjector() {
    }

    override fun onEntrySelected(
        entry: Entry,
        highlight: Highlight
    ) {
    }

    override fun onSelectionCleared() {
    }

    override fun viewResume() {
    }

    override fun initView() {
        // Custom text and background colors are applied only when a global text color is
        // configured; otherwise the layout's own colors stay.
        if (getglobalTextColor1() != "") {
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            val companyGradient: List<String>? = getBackGroundColorLists()
            // A left-to-right gradient is used only when exactly two colors are given; any other
            // count falls back to the first color as a solid background.
            if (companyGradient != null && companyGradient.size == 2) {
                val colors =
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)),
                    )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.c.background = gradientDrawable // Set this gradient as the background for the View
            } else {
                mBind.c.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                )
            }
        }
        // Unit preference 1 switches the label to Fahrenheit; any other value keeps the default
        // label set by unitText's initializer.
        if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
            unitText = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.temp_fahrenheit_unit, "getString(...)")
        }
        mBind.b.setListener(TempWeekDateListener(this))

        // The extra button is shown only for this device type, but both click listeners are
        // attached regardless, told apart by index 0 and 1.
        if (deviceType == "DEVICE_VEEPOO") {
            mBind.a.visibility = View.VISIBLE
        }
        mBind.a.setOnClickListener(TempDetailClickListener(this, 0))
        mBind.q.setOnClickListener(TempDetailClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun convertTemp(temp: Float): Float {
            var tempUnit = temp
            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                tempUnit = temp * 1.8f + 32
            }

            val decimalFormat = DecimalFormat("#.#")
            val dfs = DecimalFormatSymbols.getInstance()
            dfs.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = dfs
            decimalFormat.roundingMode = RoundingMode.FLOOR
            val filteredTempHisStr: String = decimalFormat.format(tempUnit.toBigDecimal())
            return filteredTempHisStr.toFloat()
        }
    }

    override fun lazyLoadData() {
        loadWeekData(selectedDate)
    }

    /**
     * Sticky delivery means a date posted before onStart registers the fragment is still received.
     * The cast fails if the event data is not a Date.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            selectedDate = event.data as Date
            mBind.b.setWeekTime(selectedDate)
            DateUtils.commonUtils.getAppPackageName(AppContextHolder.getAppContext())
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

    var currentWeekDate: Date = Date()
    var unitText: String = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.temp_unit, "getString(...)")
    val listType = 1

    fun loadWeekData(date: Date) {
        minTemp = 0f
        maxTemp = 0f
        avgTemp = 0f
        // Week start preference: 0 means Sunday, 1 (the default) means Monday, and any other value
        // means Saturday.
        val weekType = SharedPrefsUtils.getInt("time_format_week", 1)
        var startDate =
            when (weekType) {
                0 -> DateUtils.getSundayWeekStart(date)
                1 -> DateUtils.getMondayWeekStart(date)
                else -> DateUtils.getSaturdayWeekStart(date)
            }

        // Readings are looked up by selectedDate, not by the date argument; each day slot below
        // then filters this one list.
        val currentList = HealthDataManager.queryHistoryTempsByDay(selectedDate)
        ComponentUtilsAliases.y("heartList Week: ", currentList)
        currentWeekDate = startDate
        entries.clear()

        // Each pass matches readings whose time, in epoch seconds (hence times 1000 for
        // milliseconds), falls on startDate's calendar day. MONTH gets +1 because Calendar months
        // are zero-based.
        for (day in 0..6) {
            var tempEntry = currentList.asIterable().filter {
                val calendarA = Calendar.getInstance().apply {
                    timeInMillis = (1000 * it.time)
                }
                calendarA[Calendar.YEAR] == DateFormatUtils.getYear(startDate) &&
                    calendarA[Calendar.MONTH] + 1 == DateFormatUtils.getMonth(startDate) &&
                    calendarA[Calendar.DAY_OF_MONTH] == DateFormatUtils.getDay(startDate)
            }
            val values = ArrayList<Float>()
            tempEntry.forEach {
                // Readings of zero or less are left out of the daily min and max.
                if (it.tempValue > 0) values.add(it.tempValue)
            }
            val dailyMaxHr = values.maxOrNull()
            val dailyMinHr = values.minOrNull()

            val listHeartRate = ArrayList<ListHeartRate>()
            // Both are null only when the day has no positive reading; that day then gets a zero
            // entry with an empty range list.
            if (dailyMaxHr != null && dailyMinHr != null) {
                var pos = 0
                // Ranges are built from every reading of the day, including non-positive ones.
                // Starting at pos, later readings less than 5 above the last merged value join the
                // range. Example: readings 36.5, 37.0, 42.0 give ranges 365-370 and 420-420,
                // because 42.0 - 37.0 is not less than 5.
                while (pos < tempEntry.size) {
                    val maxValue = tempEntry[pos].tempValue
                    var minValue = tempEntry[pos].tempValue
                    for (pos2 in pos + 1 until tempEntry.size) {
                        if (tempEntry[pos2].tempValue - minValue < 5) {
                            minValue = tempEntry[pos2].tempValue
                            // continue the outer scan after the last merged value
                            pos = pos2
                        }
                    }
                    // Values are scaled by 10 and truncated to Int, so 36.5 becomes 365.
                    listHeartRate.add(ListHeartRate(day, (maxValue * 10).toInt(), (minValue * 10).toInt()))
                    pos++
                }
                // Stores the daily minimum before the maximum, both scaled by 10.
                entries.add(HeartRateEntry(day, (dailyMinHr * 10).toInt(), (dailyMaxHr * 10).toInt(), listHeartRate))
            } else {
                entries.add(HeartRateEntry(day, 0, 0, listHeartRate))
            }
            // Moves startDate forward so the next day index matches the following calendar day.
            startDate = DateUtils.getNextDay(startDate)
        }

        // The average covers all positive readings in the list, not a mean of daily values.
        val positiveTemps = currentList.filter { temp -> temp.tempValue > 0 }
        if (positiveTemps.isNotEmpty()) {
            avgTemp = positiveTemps.map { it.tempValue }.average().toFloat()
        }

        val tempList =
            currentList.map { it.tempValue }.filter { it > 0 }

        // With no positive readings these stay 0, which displays as 0.0 in Celsius or 32.0 in
        // Fahrenheit.
        maxTemp = tempList.maxOrNull() ?: 0f
        minTemp = tempList.minOrNull() ?: 0f

        mBind.k.text =
            java.lang.String.valueOf(convertTemp(avgTemp))
        mBind.p.text =
            java.lang.String.valueOf(convertTemp(maxTemp))
        mBind.o.text =
            java.lang.String.valueOf(convertTemp(minTemp))
        mBind.m.text = unitText
        mBind.n.text = unitText
        mBind.g.text = unitText

        mBind.d.setCharViewValue(100, 100, 25)
        if (getglobalTextColor1() != "") {
            mBind.d.setRightColorBottom(
                getglobalTextColor1().takeIf { it != "" && !TextUtils.isEmpty(it) }?.let {
                    Color.parseColor(
                        it,
                    )
                } ?: Color.WHITE,
            )
            mBind.d.setSelectLeftColor(
                getglobalTextColor1().takeIf { it != "" && !TextUtils.isEmpty(it) }?.let {
                    Color.parseColor(
                        it,
                    )
                } ?: Color.WHITE,
            )
            mBind.d.setLineColor(
                getglobalTextColor1().takeIf { it != "" && !TextUtils.isEmpty(it) }?.let {
                    Color.parseColor(
                        it,
                    )
                } ?: Color.WHITE,
            )
        } else {
            // With no global color only the line color is set here; the selected-right color is
            // always the red resource.
            mBind.d.setLineColor(
                resources.getColor(ColorRes.red_heart_color),
            )
        }
        mBind.d.setSelectRightColor(
            resources.getColor(ColorRes.red_heart_color),
        )
        mBind.d.setModel(4)

        // The holder is passed, empty, to the listener factory, which shares it across callbacks.
        val dateCount = Ref.ObjectRef<android.view.View>()
        val titleLayout = mBind.e
        // The title views are cleared and both labels reset to "--" before the new entries replace
        // the chart's list.
        titleLayout.removeAllViews()
        mBind.f.text = "--"
        mBind.h.text = "--"
        mBind.d.setList(
            entries,
            listType,
        )
        mBind.d.setListener(
            TempWeekViewFactory(
                titleLayout,
                dateCount,
                this,
            ),
        )
    }
}
