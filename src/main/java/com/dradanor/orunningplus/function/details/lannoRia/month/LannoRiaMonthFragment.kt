/*
 * Configures a month-mode details screen and keeps its date selector in step with a date sent over
 * the event bus. initView puts the selector into time model 2 and attaches a time listener and two
 * button listeners, each built with this fragment. It also recolours the labels, values, dividers
 * and header from the base class theme values. The fragment is subscribed from onStart until
 * onDestroy. While subscribed, a "TodayDate" event replaces todayDate and passes it to the
 * selector's setMonthTime. The chart selection callbacks, viewResume, initInjector and
 * lazyLoadData do nothing here.
 */
package com.dradanor.orunningplus.function.details.lannoRia.month

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentLannoRiaMonthBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import hrvmonth.HrvMonthClickListener
import hrvmonth.HrvMonthTimeListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class LannoRiaMonthFragment : BaseFragment<FragmentLannoRiaMonthBinding>(), OnChartValueSelectedListener {
    /**
     * Time model passed to dateSelector in initView; the week fragment passes 1 instead.
     */
    val timeModelType: Int = 2
    var currentYear: Int = 0
    var currentMonth: Int = 0
    var currentDay: Int = 0

    init {
        HealthDataManager.lock.getConfig().getValue()
    }

    val data: ArrayList<HeartRateEntry> = arrayListOf(HeartRateEntry())
    /**
     * Starts as the construction time and is replaced only when a "TodayDate" event arrives.
     */
    var todayDate: Date = Date()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_hrv_details_month
    }

    public override fun initInjector() {
    }

    override fun lazyLoadData() {
    }

    public override fun initView() {
        // Time model 2 is applied first; the time listener and both click listeners are then built
        // around this fragment instance.
        mBind.dateSelector.setTimeModel(timeModelType)
        mBind.dateSelector.setListener(HrvMonthTimeListener(this))
        // Measuring is only offered on devices that support it
        if (SharedPrefsUtils.getBoolean(
                "device_active_measurement",
                false
            ) || SharedPrefsUtils.getBoolean("device_ring", false)
        ) {
            // Visibility is only ever raised here. When both preferences are false or unset (each
            // defaults to false), the button keeps the visibility given by the layout.
            mBind.measureButton.setVisibility(View.VISIBLE)
        }
        // The measure and info buttons share one listener class and differ only in the int passed:
        // 0 for measure, 1 for info.
        mBind.measureButton.setOnClickListener(HrvMonthClickListener(this, 0))
        mBind.infoButton.setOnClickListener(HrvMonthClickListener(this, 1))

        // Theme colours are applied only when the global text colour is non-empty; the gray colour
        // is not tested and is used as is. Title and value texts take the global colour, while
        // labels and dividers take the gray one.
        if (getglobalTextColor1() != "") {
            mBind.titleText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.labelText1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText2.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.valueText1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.valueText2.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.valueText3.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.labelText3.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText4.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText5.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText6.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText7.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.valueText4.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.labelText8.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))


            mBind.divider1.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.divider2.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.divider3.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // Two colours make a gradient, otherwise the first colour is used as a solid background
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                // LEFT_RIGHT puts the first list colour at the left edge and blends to the second
                // at the right.
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.headerBackground.setBackground(drawable)
            } else {
                // A null list gives a null size, which is not 2, so it lands here and passes null
                // to parseColorOrDefault. A list of three or more entries also lands here and uses
                // only its first entry.
                mBind.headerBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    override fun viewResume() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onStart, so events stop reaching this fragment once it is
        // destroyed.
        unRegisterEventBus(this)
    }

    /**
     * Marked sticky with POSTING mode: the handler runs on whichever thread posts the event, so
     * the mBind update below happens on that thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Other actions are ignored. For "TodayDate" the data must be a Date, otherwise the cast
        // throws ClassCastException.
        if (event.action == "TodayDate") {
            todayDate = event.data as Date
            AppLogger.logDebug("onGetEvent " + todayDate)
            // setMonthTime matches the month model set in initView; the week fragment calls
            // setWeekTime with the same date instead.
            mBind.dateSelector.setMonthTime(todayDate)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration follows super.onStart, after the Android view-creation callbacks have run,
        // because onGetEvent writes to mBind.
        registerEventBus(this)
    }
}
