/*
 * Displays a week of emotion details. initView sets the week calendar to time model 1, attaches a
 * WeekDateChangeListener that holds this fragment, and adds a click listener to the emotion tip.
 * When a global text color is configured, it also recolors the labels, divider lines and header.
 * The fragment joins the event bus in onStart and leaves it in onDestroy. While it is registered,
 * a "TodayDate" event replaces todayDate and moves the week calendar to that date. The chart
 * selection callbacks and the other BaseFragment hooks are empty.
 */
package com.dradanor.orunningplus.function.details.emotionDetails.week

import android.graphics.drawable.GradientDrawable

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentEmotionDetailsWeekBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger

import event.EventMessage

import app.listener.ActivityClickListener

import app.heartrate.WeekDateChangeListener

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Date

class EmotionDetailsWeekFragment : BaseFragment<FragmentEmotionDetailsWeekBinding>(),
    OnChartValueSelectedListener {

    /** The week's highest, lowest and mean positive reading, as WeekDateChangeListener sets them. */
    var weekIndex = 0
    var dayIndex = 0
    var itemIndex = 0
    /**
     * Handed to calendarWeekLayout.setTimeModel in initView; the day fragment passes 0 to its own
     * calendar instead.
     */
    val timeModel = 1

    init {
        // evaluated only for the side effects of the manager chain
        AccountManager.getSettingsManager().syncManager.deviceManager
    }

    /**
     * Starts with one default HeartRateEntry, so the list is never empty at construction.
     */
    val heartRateEntries = arrayListOf(HeartRateEntry())

    /**
     * Both dates start at the moment the fragment is constructed; only todayDate is overwritten by
     * the event handler.
     */
    var todayDate = Date()
    var weekDate = Date()

    /**
     * Layout resource whose generated binding type is FragmentEmotionDetailsWeekBinding, the type
     * parameter given to BaseFragment.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_emotion_details_week
    }

    override fun initView() {
        mBind.calendarWeekLayout.setTimeModel(timeModel)
        // The listener is built with this fragment, so calendar week changes are routed back to
        // this instance.
        mBind.calendarWeekLayout.setListener(WeekDateChangeListener(this))


        mBind.tvEmotionTip.setOnClickListener(
            ActivityClickListener(
                this,
                10
            )
        )

        // Theming is skipped entirely when the global text color is empty, leaving the colors
        // defined in the layout.
        if (getglobalTextColor1() != "") {
            // Values and headline labels get the global text color; units, tabs and the three
            // divider lines get the gray color.
            mBind.tvTodayEmotionTime.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.tvTodayEmotionTimeUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.tvTodayEmotionFitAngry.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.tvTotalFitAngry.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.tvTodayEmotionSad.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvTotalSad.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.tvTodayEmotionHappy.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvTotalHappy.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvTodayEmotionUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAngryTab.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvSadTab.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHappyTab.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvTotalUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.line1.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.line2.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.line3.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // type gradient
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                // Two configured colors produce a left-to-right gradient from the first entry to
                // the second.
                val mDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.headerView.background = mDrawable
            } else {
                // Any other list size uses only the first entry as a solid color. A null list
                // passes null to parseColorOrDefault, and an empty list reaches get(0), which
                // throws IndexOutOfBoundsException.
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
     * Chart selection has no effect here, and neither does clearing the selection in
     * onNothingSelected.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration happens only here, while registration runs on every onStart.
        unRegisterEventBus(this)
    }

    /**
     * Asks for sticky delivery on the posting thread, so the calendar is updated on whichever
     * thread posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if ((event.key == "TodayDate")) {
            // The unchecked cast throws ClassCastException if a "TodayDate" event carries anything
            // other than a Date.
            val today = event.data as Date
            todayDate = today
            AppLogger.logDebug("onGetEvent " + todayDate)
            mBind.calendarWeekLayout.setWeekTime(todayDate)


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
        // Registering in onStart means sticky dates are received only after the binding was set up
        // in initView.
        registerEventBus(this)
    }
}
