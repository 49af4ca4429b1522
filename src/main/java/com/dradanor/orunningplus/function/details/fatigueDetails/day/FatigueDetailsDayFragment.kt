/*
 * Displays one day of fatigue details. initView puts the calendar in time model 0 and attaches a
 * DayDateChangeListener that holds this fragment. It gives each of the two fatigue text views its
 * own FatigueClickListener and underlines the second one. When a global text color is configured,
 * it also themes the labels, values, units, five divider lines and header. The fragment registers
 * on the event bus in onStart and unregisters in onDestroy. While it is registered, a "TodayDate"
 * event replaces date and moves the calendar to that day. The chart callbacks and the remaining
 * BaseFragment hooks are empty.
 */
package com.dradanor.orunningplus.function.details.fatigueDetails.day

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentFatigueDetailsDayBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger

import fatiguelisteners.DayDateChangeListener
import fatiguelisteners.FatigueClickListener

import app.callbacks.Subscribe

import event.EventMessage

import org.greenrobot.eventbus.ThreadMode

import java.util.Date

class FatigueDetailsDayFragment : BaseFragment<FragmentFatigueDetailsDayBinding>(),
    OnChartValueSelectedListener{
    init {
        // evaluated only for the side effects of the manager chain
        AccountManager.getSettingsManager().syncManager.deviceManager
    }

    var d1 = 0
    var d2 = 0
    var d3 = 0
    var d4 = 0
    /**
     * Layout resource whose generated binding type is FragmentFatigueDetailsDayBinding, the type
     * parameter given to BaseFragment.
     */
    override fun getLayoutId(): Int = R.layout.fragment_fatigue_details_day
    /**
     * Holds one default HeartRateEntry from construction rather than starting empty.
     */
    val heartRateEntries = arrayListOf(HeartRateEntry())
    /**
     * Starts at construction time and is overwritten by each "TodayDate" event.
     */
    var date = Date()

    override fun initView() {



        // Time model 0 here, compared with 1 in the week fragment, together with setDayTime in the
        // event handler, keeps this calendar working by single days.
        mBind.calendarLayout.setTimeModel(0)
        mBind.calendarLayout.setListener(DayDateChangeListener(this))
        // Each fatigue view gets a separate FatigueClickListener that holds this fragment. The two
        // listeners differ only in the second argument, 0 or 1.
        mBind.tvFatigue1.setOnClickListener(
            FatigueClickListener(
                this,
                0
            )
        )
        mBind.tvFatigue2.setOnClickListener(
            FatigueClickListener(
                this,
                1
            )
        )
        // OR-ing keeps any flags already set and adds underlining. For example, ANTI_ALIAS_FLAG
        // (1) combined with UNDERLINE_TEXT_FLAG (8) gives 9, so antialiasing survives.
        mBind.tvFatigue2.paintFlags = mBind.tvFatigue2.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Nothing is themed when the global text color is empty, so the layout's own colors
        // remain.
        if (getglobalTextColor1() != "") {
            // Titles, analysis labels and values take the global text color, while units and
            // secondary descriptions take the gray color.
            mBind.title.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvFatigueTimeUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvFatigue2.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvLightFatigueAnalyze.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivLightFatigue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvMildFatigueAnalyze.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivMildFatigue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvModerateFatigueAnalyze.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivModerateFatigue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHeavyFatigueAnalyze.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.ivHeavyFatigue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            // tvFatigueTime takes the gray color rather than the global one, whatever its name
            // suggests.
            mBind.tvFatigueTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLightFatigueUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvMildFatigueUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvModerateFatigueUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHeavyFatigueUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvReachNumber.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvReachLabel.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvReachUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStatisticsTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvLeaseTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.leaseTime.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvLeaseHowMuchTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLeaseUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLightFatigueTime.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.fatigueHowMuchTime.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.fatigueHowMuchUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.restTime.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.mostFatigue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.mostFatigue1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.averageFatigue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.averageFatigueUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.averageFatigueDesc.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // All five divider lines share the gray color as their background.
            mBind.line1.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.line2.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.line3.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.line4.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.line5.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // Exactly two colors give a left-to-right gradient from the first entry to the second.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val mDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.headerView.background = mDrawable
            } else {
                // Lists of other sizes use only the first entry as a solid color. A null list
                // passes null to parseColorOrDefault, and an empty list throws
                // IndexOutOfBoundsException at get(0).
                mBind.headerView.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(
                            0
                        )
                    )
                )
            }

        }
    }

    override fun lazyLoadData() {
    }
    /**
     * Selecting or clearing a chart value has no effect in this fragment.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }
    override fun onDestroy() {
        super.onDestroy()
        // This is the only unregistration, whereas registration repeats on each onStart.
        unRegisterEventBus(this)
    }
    /**
     * Asks for sticky delivery on the posting thread, so the calendar update runs on the poster's
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if ((event.key == "TodayDate")) {
            // The unchecked cast throws ClassCastException if a "TodayDate" event carries anything
            // other than a Date.
            val today = event.data as Date
            date = today
            AppLogger.logDebug("onGetEvent " + date)
            // The calendar is moved to the received day with setDayTime, whereas the week fragment
            // calls setWeekTime.
            mBind.calendarLayout.setDayTime(date)

        }
    }
    override fun onNothingSelected() {
    }
    override fun viewResume() {
    }
    override fun initInjector() {
    }
    override fun onStart() {
        super.onStart()
        // Registration comes after initView has configured calendarLayout, so a sticky date
        // delivered now finds the calendar ready.
        registerEventBus(this)
    }
}
