/*
 * Shows one day's blood-oxygen records (BOModel) as header figures, a level bar and a per-hour
 * chart. initView applies theme colours and then calls refreshData. refreshData queries the
 * records for selectedDate and splits them into 24 hourly HeartRateEntry objects, each holding
 * that hour's minimum, maximum and ranges of close readings. While doing so it builds the day-wide
 * min, max, average and latest values for the header text. selectedDate is shared state:
 * onGetEvent sets it from a "TodayDate" event and refreshData reads it, and the subscription runs
 * from onStart to onDetach.
 */
package com.dradanor.orunningplus.function.details.boDeatails.day

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.reminder.ViewHelper
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.db.model.BOModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentBoDeatailDayBinding
import com.dradanor.orunningplus.function.measure.OxygenMeasureActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.DriveClient
import java.util.Calendar
import java.util.Date

/**
 * The chart and header views are filled only by refreshData; the fields below hold its day-wide
 * results between calls.
 */
class BoDetailDayFragment : BaseFragment<FragmentBoDeatailDayBinding>(), OnChartValueSelectedListener {
    /**
     * Day-wide figures set by refreshData. A value of 0 stands for "no value yet", which the
     * minimum search and the dash display both rely on.
     */
    private var maxHeartRate = 0
    private var minHeartRate = 0
    private var averageHeartRate = 0
    private var latestHeartRate = 0
    /**
     * Day whose records refreshData reads; it starts as the creation moment and is replaced by
     * onGetEvent.
     */
    var selectedDate: Date = Date()
    /**
     * Data handed to punctateChart; refreshData clears it and refills it with one entry per hour.
     */
    private val heartRateEntries = arrayListOf(HeartRateEntry())
    /**
     * True when the stored weight unit is 0 or absent. Like the next three fields, it is read once
     * when the fragment is created, so this instance does not see later changes to these settings.
     */
    private val isMetricUnit = SharedPrefsUtils.getInt(
        "CURR_UNIT_WEIGHT",
        0
    ) == 0
    private val currentTheme = ThemeSettings.getInstance().getCurrentTheme()
    private val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    private val heartRateDao = HealthDataManager.getInstances().getDaoSession().getHeartRateModelDao()

    override fun getLayoutId() = LayoutIds.fragment_bo_deatail_day


    override fun initInjector() {
        mBind.dayTimeView.setListener(DriveClient(this@BoDetailDayFragment))
    }

    override fun initView() {
        // Theme colours apply only when a global text colour is set; otherwise the layout's own
        // colours remain. Labels, axis text and divider lines take the gray colour, while values
        // and titles take the main one.
        if (globalTextColor1 != "") {
            mBind.tvLatestLabel.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvMaxLabel.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvMinLabel.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvBoTitle.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvLatestValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvLatestUnit.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvLatestLevel.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvBoMore.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvMaxValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvMinValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvMinLabel.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.viewLine1.setBackgroundColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.viewLine2.setBackgroundColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.viewLine3.setBackgroundColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvChartTitle.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvChartUnit.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvAxisStart.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvAxisEnd.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvAxisMiddle.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.tvAvgValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvSelectValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvSelectTime.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            // Exactly two background colours give a left-to-right gradient shared by the header
            // and the chart card. Any other count uses the first colour alone, and a null list
            // passes null to parseColorOrDefault.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                )
                mBind.viewHeaderBg.background = gradient
                mBind.cvBoChart.background = gradient
            } else {
                mBind.viewHeaderBg.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                mBind.cvBoChart.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // Runs with whatever selectedDate holds at this point.
        refreshData()
        // The measure button is only made visible here, when either device flag is stored as true;
        // otherwise it keeps its layout visibility.
        val isOxygenBlood = SharedPrefsUtils.getBoolean("device_active_measurement", false)
        if (isOxygenBlood || SharedPrefsUtils.getBoolean("device_ring", false)) {
            mBind.llBoMeasure.visibility = View.VISIBLE
        }
        mBind.llBoMeasure.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), OxygenMeasureActivity::class.java))
        }
        mBind.tvBoMore.setOnClickListener {
        }
        mBind.tvBoHelp.setOnClickListener {
        }
        // OR-ing keeps the existing paint flags and adds underlining.
        mBind.tvBoMore.paintFlags = mBind.tvBoMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Card styling used only for one specific app variant
        if (ViewHelper.matchesStoredAddress(OSportApplication.contextHolder, DateUtils.NestedUtils, "com.timeproducts.limitsmart")) {
            mBind.cvBoChart.radius = 20f
            mBind.cvBoChart.cardElevation = 2f
            // setMargins takes pixels, so these margins do not scale with screen density.
            val lp = mBind.cvBoChart.layoutParams
            val currentMargins = lp as ViewGroup.MarginLayoutParams
            currentMargins.setMargins(15, 10, 15, 15)
            mBind.cvBoChart.layoutParams = lp
        }
    }

    override fun lazyLoadData() {

    }

    override fun viewResume() {

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    override fun onStart() {
        super.onStart()
        // Registration starts here and ends in onDetach.
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    /**
     * Only events tagged "TodayDate" are handled, and their payload must be a Date or the cast
     * throws ClassCastException. The date goes to selectedDate and the day selector; the figures
     * change the next time refreshData runs.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.tag == "TodayDate") {
            selectedDate = event.payload as Date
            mBind.dayTimeView.setDayTime(selectedDate)
        }
    }

    /**
     * Recomputes everything from the records of selectedDate and writes the results to the views.
     * It can be called repeatedly because every total is reset first.
     */
    fun refreshData() {
        val day = selectedDate
        maxHeartRate = 0
        minHeartRate = 0
        averageHeartRate = 0
        latestHeartRate = 0
        val netManager = HealthDataManager.getInstances()
        // prevHeartRates holds the day's records in the order queryByDay returns them;
        // latestHeartRate is taken from its last element.
        val prevHeartRates = HealthRecordQuery.queryByDay(netManager.getDaoSession().getBOModelDao(), day, true)
        heartRateEntries.clear()
        // Each hour scans the whole day list, so the work is 24 times the record count. Hours
        // without records still get an entry.
        for (hour in 0..23) {
            val hourlyHeartRates = ArrayList<BOModel>().apply {
                for (i in prevHeartRates) {
                    val staticCalendar = Calendar.getInstance().apply {
                        // Stored timestamps are in seconds; multiplying by 1000 gives the
                        // milliseconds Calendar expects.
                        timeInMillis = i.getTimestamp() * 1000
                    }
                    if (DateFormats.getHourOfDay(staticCalendar.time) == hour) {
                        add(i)
                    }
                }
            }
            // meanHeartRate ends up as the smallest and modeHeartRate as the largest positive
            // reading of the hour. For 0, 95 and 98 they are 95 and 98; an hour with only zeros or
            // no readings gives null for both.
            val filteredHeartRates = hourlyHeartRates.map { it.getBoValue() }.filter { it > 0 }
            val meanHeartRate = filteredHeartRates.minOrNull()
            val modeHeartRate = filteredHeartRates.maxOrNull()
            // Group following readings that each differ by less than 5 from the one before into one range
            val intervalList = ArrayList<ListHeartRate>().apply {
                // pos moves to the last reading taken into the range and then one past it, so
                // every reading lands in exactly one range.
                var pos = 0
                while (pos < hourlyHeartRates.size) {
                    var listStart = hourlyHeartRates[pos].getBoValue()
                    var listEnd: Int = hourlyHeartRates[pos].getBoValue()
                    for (j in pos + 1 until hourlyHeartRates.size) {
                        // The range grows while each next reading differs by less than 5 from the
                        // one before it, and ends at the first that does not. For 95, 97, 90, 99
                        // this gives the ranges (95, 97), (90, 90) and (99, 99). Zero readings
                        // take part here because this list is unfiltered.
                        if (Math.abs(hourlyHeartRates[j].getBoValue().minus(hourlyHeartRates[pos].getBoValue()))<5) {
                            listStart = minOf(listStart, hourlyHeartRates[j].getBoValue())
                            listEnd = maxOf(listEnd, hourlyHeartRates[j].getBoValue())
                            pos = j
                        } else {
                            break
                        }
                    }
                    val heartRateList = ListHeartRate(hour, listStart, listEnd)
                    add(heartRateList)
                    pos += 1
                }
            }
            // Null hourly values are stored as 0 in the chart entry.
            heartRateEntries.add(
                HeartRateEntry(
                    hour,
                    meanHeartRate ?: 0,
                    modeHeartRate ?: 0,
                    intervalList
                )
            )
            // A minHeartRate of 0 means unset, so the first hour with a positive reading sets it.
            // For hourly minimums of 96 and then 94, it becomes 96 and then 94.
            if (meanHeartRate != null &&
                (meanHeartRate < minHeartRate || minHeartRate == 0)
            ) {
                minHeartRate = meanHeartRate
            }
            // No unset check is needed here, because any positive value exceeds the starting 0.
            if (modeHeartRate != null && modeHeartRate > maxHeartRate) {
                maxHeartRate = modeHeartRate
            }
            // Adding each hour's positive readings gives the day total of positive readings, which
            // the average step then divides.
            averageHeartRate += filteredHeartRates.sum()
        }
        if (prevHeartRates.isNotEmpty()) {
            // The sum holds only positive readings, and the divisor counts only them (at least
            // 1, so a day of zero readings stays 0). For 96, 98 and 0 this gives 194 / 2 = 97.
            averageHeartRate /= prevHeartRates.count { it.getBoValue() > 0 }.coerceAtLeast(1)
            // This is the raw value of the last record, so a final zero reading shows as 0.
            latestHeartRate = prevHeartRates.last().getBoValue()
        }
        val hr_max = maxHeartRate
        val hr_min = minHeartRate
        val hr_avg = averageHeartRate
        // Both extremes are positive only when some reading was positive, so a day without
        // positive readings shows dashes for min, max and average.
        if (hr_max != 0 && hr_min != 0) {
            mBind.tvMinValue.text = "$hr_min%"
            mBind.tvMaxValue.text = "$hr_max%"
            mBind.tvAvgValue.text = "$hr_avg%"
        } else {
            mBind.tvMinValue.text = "-"
            mBind.tvMaxValue.text = "-"
            mBind.tvAvgValue.text = "-"
        }
        // An empty day resets the level bar to 0. Otherwise showBloodOxygenLevel gets the latest
        // value to fill the level text and the bar.
        if (prevHeartRates.isEmpty()) {
            mBind.tvLatestValue.text = "-"
            mBind.tvLatestLevel.text = "-"
            mBind.boLevelBar.setCurrX(0)
        } else {
            with(latestHeartRate) {
                mBind.tvLatestValue.text = "$this"
                CommonUtils.showBloodOxygenLevel(mBind.tvLatestLevel, mBind.tvLatestLevel, this, mBind.boLevelBar)
            }
        }
        mBind.punctateChart.setCharViewValue(100, 100, 8, 68)
        // With a theme colour, the bottom, left-selection and line colours follow it. Without one,
        // only the line colour is set, to colorLimitStep. The right selection colour always uses
        // colorLimitStep.
        if (globalTextColor1 != "") {

            mBind.punctateChart.setRightColorBottom(
                if (globalTextColor1 != "" && !TextUtils.isEmpty(
                        globalTextColor1
                    )
                ) Color.parseColor(globalTextColor1) else Color.WHITE
            )
            mBind.punctateChart.setSelectLeftColor(
                if (globalTextColor1 != "" &&
                    !TextUtils.isEmpty(globalTextColor1)
                ) Color.parseColor(globalTextColor1) else Color.WHITE
            )

            mBind.punctateChart.setLineColor(
                if (globalTextColor1 != "" && !TextUtils.isEmpty(
                        globalTextColor1
                    )
                ) Color.parseColor(globalTextColor1) else Color.WHITE
            )
        } else {
            mBind.punctateChart.setLineColor(resources.getColor(ColorRes.colorLimitStep))
        }
        mBind.punctateChart.setSelectRightColor(resources.getColor(ColorRes.colorLimitStep))
        var tempIndex = 0
        val layout = mBind.rlHrDetailsTitle2
        // The title row is emptied and the selection labels show placeholders until a chart point
        // is picked.
        layout.removeAllViews()
        mBind.tvSelectValue.text = "--"
        mBind.tvSelectTime.text = "--"

        // The list holds exactly 24 entries after the refill, so an entry's index equals its hour.
        mBind.punctateChart.setList(heartRateEntries, 0)
        mBind.punctateChart.setListener(object : com.dradanor.orunningplus.view.PunctateChartView.getNumberListener { override fun getNumber(index: Int, x: Int, y: Int) { tempIndex = 0 } })
    }

}
