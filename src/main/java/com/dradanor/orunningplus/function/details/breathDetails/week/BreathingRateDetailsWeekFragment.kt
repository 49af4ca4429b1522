/*
 * Shows a week of breathing-rate details. initView puts the calendar panel in a fixed time model
 * and passes week changes to a WeekDateChangeListener built around this fragment. It reveals the
 * whole-day wear section for devices flagged in shared preferences and routes two taps through
 * OnClickAdapter. When a theme text color is set, it recolors labels, dividers and the result
 * banner. A TodayDate event moves the calendar to the received date. Events are registered in
 * onStart and unregistered in onDestroy.
 */
package com.dradanor.orunningplus.function.details.breathDetails.week

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.github.mikephil.charting.highlight.Highlight

import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentBreathingDetailsWeekBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import brirora.OnClickAdapter
import brirora.WeekDateChangeListener

import view.BaseView

import event.EventMessage

import app.callbacks.Subscribe

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.ThreadMode

class BreathingRateDetailsWeekFragment : BaseFragment<FragmentBreathingDetailsWeekBinding>(), BaseView {
    /**
     * Passed to setTimeModel in initView and never changed by this class.
     */
    val defaultTimeModel: Int = 1;
    var pageIndex: Int = 0;
    var rangeStart: Int = 0;
    var rangeEnd: Int = 0;
    /**
     * Read once from the shared HealthDataManager when the fragment is constructed, so this
     * instance keeps that string even if the device info changes later.
     */
    private val readMacStr: String = HealthDataManager.instance.deviceInfo.getReadMacStr()
    val entries: ArrayList<HeartRateEntry>
    var currentDate = Date()
    var selectedDate = Date()

    /**
     * The list starts with one default HeartRateEntry rather than empty.
     */
    init {
        entries = arrayListOf(HeartRateEntry())
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_breathing_details_week

    override fun initInjector() {
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        mBind!!.viewCalendarPanel.setTimeModel(defaultTimeModel)
        mBind!!.viewCalendarPanel.setListener(
            WeekDateChangeListener(
                this
            )
        )

        // Either flag is enough to show the whole-day section, and a missing flag counts as false;
        // this code only ever makes the section visible and never hides it.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean("device_ring", false)) {
            mBind!!.wholeDayWearResultsViewLayout.visibility = View.VISIBLE
        }

        // The integer tells OnClickAdapter which view was tapped: 0 for the whole-day wear layout
        // and 1 for the breathing-rate total below.
        mBind!!.wholeDayWearResultsViewLayout.setOnClickListener(OnClickAdapter(this, 0))

        mBind!!.tvBreathingRateSum.setOnClickListener(OnClickAdapter(this, 1))

        // Recoloring runs only when a global text color is configured; titles and main values take
        // globalTextColor1, while secondary values, units and dividers take grayTextColor1.
        if(globalTextColor1 != ""){
            mBind!!.tvAverageBreathingRateTitle.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvAverageBreathingRateData.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvAverageBreathingRateUnit.setTextColor(CommonUtils.parseColorOrDefault (grayTextColor1));
            mBind!!.tvWearResultsTitle.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvWholeDayWearResult.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvWholeDayWearResultArrow.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvBreathingRateRange.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));


            mBind!!.tvWeekWholeHighestValue.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvWeekWholeHighestUnit.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvWeekWholeLowestValue.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvWeekWholeLowestUnit.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.tvWeekWholeAverageBreathingRateValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1));
            mBind!!.tvWeekWholeAverageBreathingRateUnit.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.divideLine1.setBackgroundColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.divideLine2.setBackgroundColor(CommonUtils.parseColorOrDefault(grayTextColor1));
            mBind!!.divideLine3.setBackgroundColor(CommonUtils.parseColorOrDefault(grayTextColor1));

            // Exactly two background colors give a left-to-right gradient on the result banner; a
            // list of three colors, for example, falls to the else branch and only its first entry
            // is used.
            if(backGroundColorLists != null && backGroundColorLists!!.size == 2){
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                );
                mBind!!.tvWheatherResult.setBackground(gradientDrawable);
            }else{
                // Solid fill from the first configured color; if the list is null,
                // parseColorOrDefault receives null.
                mBind!!.tvWheatherResult.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                );
            }

        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onSelectionCleared() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Only TodayDate messages are handled; any other type is ignored.
        if(event.type.equals("TodayDate")){
            // The cast requires the TodayDate payload to be a Date; the value replaces
            // currentDate, while selectedDate is left as it was.
            currentDate = event.data as Date;
            GeoLogUtils.logDebug("onGetEvent "+currentDate);
            mBind!!.viewCalendarPanel.setWeekTime(currentDate);
        }
    }

    override fun viewResume() {
    }

    /**
     * Registration comes after super.onStart, when the binding already exists, which onGetEvent
     * needs because it dereferences mBind.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    /**
     * Because removal waits until onDestroy, the fragment stays subscribed while stopped and can
     * still receive events between onStop and onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }
}
