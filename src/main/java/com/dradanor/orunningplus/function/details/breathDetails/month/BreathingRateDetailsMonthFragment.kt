/*
 * Sets up the monthly breathing-rate detail screen much like the daily one. It uses chart mode 2,
 * month-specific date and click listeners, and only two tappable actions. A "TodayDate" event
 * stores the date in todayDate and hands it to the chart with setMonthTime. Views are recolored
 * only when a global text color is set, and the card gets a gradient or a solid background.
 */
package com.dradanor.orunningplus.function.details.breathDetails.month

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.callbacks.Subscribe
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentBreathingDetailsMonthBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.logDebug
import event.EventMessage
import listener.BaseView
import breathmonth.BreathingMonthDateListener
import breathmonth.BreathingRateMonthClickListener
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * 呼吸率 月 页
 */
class BreathingRateDetailsMonthFragment : BaseFragment<FragmentBreathingDetailsMonthBinding>(), BaseView {
    /**
     * Holds 2, the same value initView passes literally to setTimeModel.
     */
    val timeModel = 2
    /**
     * Refreshes settings once, when the instance is constructed.
     */
    init {
        ManagerHolder.settingsManager.getSettings().refresh()
    }
    /**
     * Starts with one default entry rather than empty.
     */
    val heartRateEntries = ArrayList<HeartRateEntry>().apply {
        add(
            HeartRateEntry()
        )
    }
    /**
     * Holds the construction time until a "TodayDate" event replaces it.
     */
    var todayDate: Date = Date()
    var pageIndex = 0
    var rangeStart = 0
    var rangeEnd = 0

    override fun viewResume() {
    }

    override fun lazyLoadData() {
    }

    override fun getLayoutId(): Int =
        LayoutIds.fragment_breathing_details_month

    override fun initInjector() {
    }

    override fun onRetry() {
    }

    override fun initView() {
        mBind.mvBreath.setTimeModel(2)
        mBind.mvBreath.setListener(BreathingMonthDateListener(this))
        // Only two flags are checked here; the resting heart rate flag used on the day page does
        // not show the button.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean(
                "device_ring",
                false
            )
        ) {
            mBind.tvMeasure.visibility = View.VISIBLE
        }
        // Index 0 marks the measure tap and 1 the history tap; this page wires no info action.
        mBind.tvMeasure.setOnClickListener(BreathingRateMonthClickListener(this, 0))
        mBind.tvHistoricalData.setOnClickListener(BreathingRateMonthClickListener(this, 1))

        // The color split differs from the day page: tvAverageValue, rhrValue and rhrUnit take
        // gray here, not the global color.
        if (getglobalTextColor1() != "") {
            mBind.tvAverage.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvAverageValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAverageTitle.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvLowest.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvLowestValue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHighest.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.time.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rhr.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rhrValue.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.rhrUnit.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.stats.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.hr.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.measuredTime1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // Three bars, hr1 to hr3, take gray as a background color.
            mBind.hr1.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.hr2.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.hr3.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            val backGroundColorLists = getBackGroundColorLists()
            // A two-color list becomes a left-to-right gradient. Any other size, or null, falls
            // back to a solid color from the first element, passing null when that is absent.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,  // 设置渐变的方向
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(1)
                        )
                    ) // 设置渐变的颜色
                )
                mBind.cardViewHeart.setBackground(drawable)
            } else {
                mBind.cardViewHeart.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.getOrNull(0)
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers in onStart and unregisters in onDestroy, so events still arrive while the
        // fragment is stopped.
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // Other keys are ignored. The cast throws ClassCastException if a "TodayDate" value is not
        // a Date.
        if (event.key == "TodayDate") {
            todayDate = event.value as Date
            LogTags.tag.logDebug("onGetEvent $todayDate")
            mBind.mvBreath.setMonthTime(todayDate)
        }
    }

    /**
     * Chart selections have no effect on this page.
     */
    override fun onValueSelected(entry: Entry?, h: Highlight?) {
    }
}
