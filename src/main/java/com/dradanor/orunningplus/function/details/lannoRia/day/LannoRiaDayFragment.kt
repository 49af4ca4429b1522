/*
 * Shows the day view of HRV details: it sets up a time selector, three buttons and optional theme
 * colors, then waits for the selected day to arrive as an event. initView wires the controls and
 * applies theme colors. onGetEvent takes a "TodayDate" event, stores the date in selectedDate and
 * pushes it into the selector. The fragment registers for events in onStart and unregisters in
 * onDestroy, so events reach it only between those two calls. The chart selection callbacks,
 * lazyLoadData and viewResume have empty bodies.
 */
package com.dradanor.orunningplus.function.details.lannoRia.day

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentLannoRiaDayBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.callbacks.Subscribe
import app.chart.hrv.HrvDateChangeListener
import app.chart.hrv.OnClickHandler
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * The fragment is also the chart's value-selection listener, but both callbacks are empty, so
 * selecting a point has no effect here.
 */
class LannoRiaDayFragment : BaseFragment<FragmentLannoRiaDayBinding>(), OnChartValueSelectedListener {
    override fun getLayoutId(): Int = LayoutIds.fragment_hrv_details_day
    override fun initInjector() {}

    //各种初始化数据 hrvdata
    var hrvMin = 0
    var hrvMax = 0
    var hrvAverage = 0
    var hrvCount = 0
    /**
     * healthlock points at the lock object shared through HealthDataManager, not a lock owned by
     * this fragment.
     */
    val healthlock = HealthDataManager.lock
    private val mDeviceManager = ManagerHolder.getSettingsManager().syncManager.deviceManager
    private var toDayData: ArrayList<Any> = arrayListOf()
    var userInfo = ManagerHolder.getSettingsManager().userInfo

    //加载hrv曲线图数据
    val heartRateEntries: ArrayList<HeartRateEntry> = arrayListOf(HeartRateEntry())

    /**
     * Holds the time the fragment was built until a "TodayDate" event replaces it.
     */
    var selectedDate = Date()
    override fun initView() {
        mBind.timeSelect.setTimeModel(0)
        // The listener is given this fragment, so date changes in the selector are routed back to
        // it.
        mBind.timeSelect.listener = HrvDateChangeListener(this)

        // 测量按钮
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean("device_ring", false)){
            // The measure button is only ever made visible here, never hidden, so when both
            // preference flags are false it keeps the visibility set in the layout.
            mBind.ivNewMeasure.visibility = View.VISIBLE
        }
        // All three buttons share one handler type built with this fragment and a different index:
        // 0 for measure, 1 for month history and 2 for today history.
        mBind.ivNewMeasure.setOnClickListener(OnClickHandler(this, 0))
        mBind.monthHistoryBtn.setOnClickListener(OnClickHandler(this, 1))
        mBind.todayHistoryBtn.setOnClickListener(OnClickHandler(this, 2))
        // OR-ing in the underline flag keeps the text's existing paint flags and adds an
        // underline.
        mBind.todayHistoryBtn.paintFlags =
            mBind.todayHistoryBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG //下划线

        // 主题
        if (getglobalTextColor1() != ""){
            // Runs only when a global text color is set; otherwise the layout's own colors stay.
            // Titles and values mostly take the global color, while subtitles and the four
            // dividers take the gray color.
            mBind.tvHrvAvgTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvsubHRVHighest1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvsubHRVLowest1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.todayHistoryBtn.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvMaxTime1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvMinTime1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvMinHRV1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvMaxHRV1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHrvNum1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHrvNum1Measure.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvHrvAvg1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvsubAvgValue1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvsubAvgHigh1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvAverage1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvsubAvgLow1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvsubAvgText1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvMeasure1Day.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvsubMeasure1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvsubMeasure2.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.subDivider1.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.subDivider2.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.subDivider3.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.subDivider4.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // With exactly two background colors, view2 gets a left-to-right gradient from the
            // first color to the second. With any other count, for example three colors, it gets a
            // solid fill of the first color only.
            if(getBackGroundColorLists()?.size == 2){
                mBind.view2.background =
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                            CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)) //继续添加，可以是多个颜色
                        )
                    )
            }else{
                mBind.view2.setBackgroundColor(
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

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {

    }

    override fun viewResume(){

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in onStart.
        unRegisterEventBus(this)
    }
    /**
     * POSTING runs the handler on whatever thread posted the event, and that thread then touches
     * the views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Only the "TodayDate" key is handled; events with any other key are ignored.
        when (event.key) {
            "TodayDate" -> {
                // The cast expects the value to be a Date; a value of any other type throws
                // ClassCastException.
                selectedDate = event.value as Date
                AppLogger.logDebug("onGetEvent ${selectedDate}")
                // Keeps the selector's shown day in step with the date that was received.
                mBind.timeSelect.setDayTime(selectedDate)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment registers here, in onStart, so events reach it only once it has started.
        registerEventBus(this)
    }

}
