/*
 * Shows one week of blood-oxygen readings as a chart plus three summary figures. initData turns
 * the chosen date and the stored week format into the week's first day, queries readings with the
 * chosen date and splits them into seven calendar days. It then groups each day's values into
 * ranges and hands the HeartRateEntry list to chartView together with a WeekChartNumberListener. A
 * sticky TodayDate event updates mSelectedDate and the week header, and lazyLoadData runs
 * initData. Theme colors from the base class restyle text and backgrounds in initView and the
 * chart in initData, but only when the global text color is not empty.
 */
package com.dradanor.orunningplus.function.details.boDeatails.week

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ViewGroup
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentBoDeatailWeekBinding
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.manager.SettingsManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import event.EventMessage
import app.reminder.ViewHelper
import app.callbacks.Subscribe
import app.chart.week.OnTabClickListener
import app.chart.week.WeekChartNumberListener
import app.chart.week.WeekDateChangeListener
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnChartValueSelectedListener with empty callbacks, while chart taps go to the
 * WeekChartNumberListener set in initData.
 */
class BoDetailWeekFragment : BaseFragment<FragmentBoDeatailWeekBinding>(), OnChartValueSelectedListener {
    init {
        // Results of these calls are not used
        DateUtils.getInstance().getDateFormat()
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        SettingsManager.getInstance().timeSystemManager.getTimeFormat()
    }

    override fun getLayoutId() = LayoutIds.fragment_bo_deatail_week

    override fun initInjector() {
        // Date changes in the week header go to a WeekDateChangeListener that holds this fragment.
        mBind.mLinTime.setListener(WeekDateChangeListener(this))
    }

    /**
     * Seven-day chart data rebuilt by initData. The single default entry is cleared there before
     * one entry per day, indexes 0 to 6, is added.
     */
    val heartRateEntries = arrayListOf(HeartRateEntry())
    override fun initView() {
        // Theme colors apply only when the global text color is set: titles get the gray color and
        // values get the global color.
        if (getglobalTextColor1() != "") {
            mBind.tvWeekLowHrTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWeekTodayHrTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWeekAverageHrTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWeekLowHrUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvWeekAverageHrUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvMonthTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.tvWeekDetailTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvGraphTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.mTimeZoneTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSelectTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvWeekTodayHrUnit.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvSelectHr.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvSelectTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            //顶部背景
            val backgrounds: List<String?>? = backGroundColorLists
            // Exactly two background colors give a left-to-right gradient shared by the top area
            // and the card. Any other count uses the first color alone.
            if (backgrounds != null && backgrounds.size == 2) {
                val color = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color)
                mBind.topBackground.background = gd
                mBind.cvView.background = gd
            } else {
                mBind.topBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                mBind.cvView.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // Both arrows use one listener type, told apart by index 0 for left and 1 for right.
        mBind.ivTimeLeft.setOnClickListener(
            OnTabClickListener(this, 0)
        )
        mBind.ivTimeRight.setOnClickListener(
            OnTabClickListener(this, 1)
        )
        // When matchesStoredAddress returns true for this package name, the card gets rounded
        // corners, a small elevation and margins given in pixels.
        if (ViewHelper.matchesStoredAddress(
                OSportApplication.context,
                DateUtils.commonUtils,
                "com.example.partnerapp"
            )
        ) {
            mBind.cvView.radius = 20f
            mBind.cvView.cardElevation = 2f
            val params = mBind.cvView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(15, 10, 15, 15)
            mBind.cvView.layoutParams = params
        }
    }

    private val chartType = 1
    override fun lazyLoadData() {
        initData()
        AppLogger.logDebug("输出xLable==$xLabels")

    }

    override fun onStart() {
        super.onStart()
        // The subscriber registers in onStart and unregisters in onDetach. Because the event is
        // sticky, a TodayDate posted before registering is still delivered.
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        when (event.tag) {
            "TodayDate" -> {
                // Only sets the date that initData reads and passes it to the week header.
                mSelectedDate = event.data as Date
                mBind.mLinTime.setWeekTime(mSelectedDate)
            }
            else -> {}
        }
    }

    var mSelectedDate = Date()
    /**
     * boValue holds the week's highest positive reading and boAverage its truncated mean. Both
     * reset to 0 at the start of each initData call.
     */
    private var boValue = 0
    private var boAverage = 0
    var weekStartDate = Date()
    fun initData() {
        val selectedDate = mSelectedDate
        boValue = 0
        boAverage = 0

        SettingsManager.getInstance().timeSystemManager.getTimeSystem()
        // The stored week format, default 1, picks which DateUtils helper turns the chosen date
        // into the week's first day: 0, 1, or any other value.
        val timeFormat = SharedPrefsUtils.getInt(
            "time_format_week",
            1
        )
        val todayDate: Date
        when (timeFormat) {
            0 -> {
                todayDate = DateUtils.getTodayDate24(selectedDate)
            }
            1 -> {
                todayDate = DateUtils.getTodayDateTotal24(selectedDate)
            }
            else -> {
                todayDate = DateUtils.getMyTodayDate(selectedDate)
            }
        }
        // Readings are queried with the chosen date itself, not the computed first day. The loop
        // below keeps only the ones that fall on each of the seven days.
        val thatdaydata = HealthRecordChecker.queryBloodOxygenOfDay(
            selectedDate
        )
        AppLogger.logDebug("heartList Week: $thatdaydata")

        //处理七天的数据
        weekStartDate = todayDate
        heartRateEntries.clear()
        var replaceNumbers = todayDate
        for (loop in 0..6) {
            val dayBooList =
                thatdaydata.filter {
                    // Timestamps are in seconds, so they are scaled to milliseconds. Calendar
                    // months count from 0, hence the +1 before comparing with
                    // DateFormatUtils.getMonth.
                    Calendar.getInstance()
                        .apply { timeInMillis = it.time * 1000 }.run {
                            this.get(Calendar.YEAR) == DateFormatUtils.getYear(replaceNumbers) &&
                                    this.get(Calendar.MONTH) + 1 == DateFormatUtils.getMonth(replaceNumbers) &&
                                    this.get(Calendar.DATE) == DateFormatUtils.getDay(replaceNumbers)
                        }
                }.sortedBy { it.bo }

            // Min and max use only positive values, but the grouping below walks dayBooList with
            // zeros included. A day with no positive value gets an entry of zeros and an empty
            // range list.
            val bolist = dayBooList.map { it.bo }.filter { it > 0 }
            val maxBO = bolist.maxOrNull()
            val minBO = bolist.minOrNull()
            val valueRange = mutableListOf<ListHeartRate>()
            if (maxBO != null && minBO != null) {
                var i = 0
                // Readings are sorted ascending and grouped into runs. A later reading joins the
                // run when its value minus the run's current high is below 5, and i jumps to it.
                // Zero readings stay in this list. For example, 95, 97, 90, 99 gives (90, 90) and
                // (95, 99).
                while (i < dayBooList.size) {
                    val xValue = dayBooList[i].bo
                    var yHighValue = dayBooList[i].bo

                    for (j in i + 1 until dayBooList.size) {
                        if (dayBooList[j].bo - yHighValue < 5) {
                            yHighValue = dayBooList[j].bo
                            i = j
                        }
                    }
                    valueRange.add(
                        ListHeartRate(
                            loop,
                            xValue,
                            yHighValue
                        )
                    )
                    i++
                }
                heartRateEntries.add(HeartRateEntry(loop, minBO, maxBO, valueRange))
            } else {
                heartRateEntries.add(HeartRateEntry(loop, 0, 0, valueRange))
            }
            // Advancing one day per pass makes the seven passes cover the first day and the six
            // days after it.
            replaceNumbers =
                DateUtils.getNextDay(replaceNumbers)
        }
        // Weekly figures ignore zero readings. The average is truncated, so readings of 97 and 98
        // give 97.5, shown as 97%.
        val weeklist = thatdaydata.filter { it.bo > 0 }
        if (weeklist.isNotEmpty()) {
            boAverage = weeklist.map { it.bo }.average().toInt()
        }
        val bolist = thatdaydata.map { it.bo }.filter { it > 0 }
        boValue = bolist.maxOrNull() ?: 0
        val weekMinBO = bolist.minOrNull() ?: 0
        // Both extremes come from the same positive list, so they are either both zero or both
        // non-zero. The maximum goes to tvWeekAverageHrUnit without a percent sign, the minimum to
        // tvWeekLowHrUnit and the average to tvWeekTodayHrUnit.
        if (weekMinBO != 0 && boValue != 0) {
            mBind.tvWeekAverageHrUnit.text = boValue.toString()
            mBind.tvWeekLowHrUnit.text = "$weekMinBO" + "%"
            mBind.tvWeekTodayHrUnit.text = "$boAverage%"
        } else {
            mBind.tvWeekAverageHrUnit.text = "-"
            mBind.tvWeekLowHrUnit.text = "-"
            mBind.tvWeekTodayHrUnit.text = "-"
        }
        mBind.chartView.setCharViewValue(100, 100, 8, 68)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. An empty
        // value falls back to white.
        if (getglobalTextColor1() != "") {
            val rightColor = getglobalTextColor1()
            mBind.chartView.setRightColorBottom(
                if (rightColor != "" && !TextUtils.isEmpty(rightColor)) Color.parseColor(rightColor) else Color.WHITE
            )
            val leftColor = getglobalTextColor1()
            mBind.chartView.setSelectLeftColor(
                if (leftColor != "" && !TextUtils.isEmpty(leftColor)) Color.parseColor(leftColor) else Color.WHITE
            )
            val lineColor = getglobalTextColor1()
            mBind.chartView.setLineColor(
                if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
            )
        } else {
            mBind.chartView.setLineColor(resources.getColor(ColorRes.colorLimitStep))
        }
        mBind.chartView.setSelectRightColor(resources.getColor(ColorRes.colorLimitStep))
        // num starts empty and is shared with the listener. The detail container and the selected
        // value and time are cleared so that no earlier selection stays on screen after a reload.
        val num = Ref.ObjectRef<Any?>()
        val let = mBind.rlHrDetailsTitle2
        let.removeAllViews()
        mBind.tvSelectHr.text = "--"
        mBind.tvSelectTime.text = "--"
        // chartType is always 1 and is passed along with the seven day entries.
        mBind.chartView.setList(
            heartRateEntries,
            chartType
        )

        mBind.chartView.setListener(
            WeekChartNumberListener(
                let,
                num,
                this
            )
        )
    }

    /**
     * Eight label slots whose contents are logged after each lazy load.
     */
    val xLabels = arrayOfNulls<String>(8)
    override fun onValueSelected(mEntry: Entry?, h: Highlight?) {
    }


    override fun viewResume() {
    }

    override fun onNothingSelected() {
    }
}
