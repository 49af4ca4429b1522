/*
 * Shows one day of stress details. initView sets up the date control and the calendar, day and
 * month click targets. When a global text color is set, it also recolors labels, legend swatches
 * and the status card. The calendar area is shown only when one of three device flags in shared
 * preferences is true. Between onStart and onDestroy the fragment is registered on the event bus,
 * and a "TodayDate" message replaces date and moves the date control to that day.
 */
package com.dradanor.orunningplus.function.details.emotionDetails.day

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentEmotionDetailsDayBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import emotion.DateChangeListener
import emotion.EmotionClickListener
import event.EventMessage
import java.util.Date
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmotionDetailsDayFragment : BaseFragment<FragmentEmotionDetailsDayBinding>(), OnChartValueSelectedListener {
    var heartRateMin: Int = 0
    var heartRateMax: Int = 0
    var heartRateAverage: Int = 0
    var heartRateCount: Int = 0

    init {
        HealthDataManager.getInstance().getDaoSession().getHeartRateDao()
    }

    val heartRateEntries = arrayListOf(HeartRateEntry())
    /**
     * Holds the moment the fragment was created until a "TodayDate" message in onGetEvent replaces
     * it.
     */
    var date = Date()



    override fun getLayoutId(): Int {
        return R.layout.fragment_emotion_details_day
    }
    override fun initInjector() {
    }

    override fun initView() {

        // The day screen passes time model 0, while the month fragment gives its date control 2.
        mBind.dateView.setTimeModel(0)

        mBind.dateView.setListener(DateChangeListener(this))

        // Any one of the three flags is enough, and each defaults to false. When all are false or
        // unset, the calendar keeps the visibility given in the layout.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) ||   SharedPrefsUtils.getBoolean("device_ring", false) ||   SharedPrefsUtils.getBoolean("resting_heart_rate", false)) {
            mBind.clCalendar.visibility=View.VISIBLE
        }

        // One listener class serves all three targets, told apart by the index: 0 for the calendar
        // area, 1 for the day text and 2 for the month text.
        mBind.clCalendar.setOnClickListener( EmotionClickListener(this, 0))
        mBind.tvDay.setOnClickListener( EmotionClickListener(this, 1))
        mBind.tvMonth.setOnClickListener( EmotionClickListener(this, 2))
        // OR-ing adds the underline flag while keeping whatever paint flags the text view already
        // has.
        mBind.tvMonth.paintFlags = mBind.tvMonth.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // With an empty global color, every view keeps its layout colors. Otherwise values take
        // the global color, captions take the gray one, and the four legend swatches get gray
        // backgrounds.
        if (getglobalTextColor1() != "") {
            mBind.tvStressScoreTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvStressStatusTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvMonth.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvStressStatusTime.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvStressRecoveryTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.relaxMinutesTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.normalMinutesTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.stressMinutesTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.heartRateSingleTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.breatheRateSingleTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.heartRateSingleTextTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressHighTimeTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressMediumTimeTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressLowTimeTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressTimeTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressBestTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.hrvSingleValueTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvStressSystemRecommendTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressRelax.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressNormal.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressIntensity.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvStressRecovery.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // Exactly two colors give a left-to-right gradient from the first to the second. Any
            // other count falls to a solid fill, so a list of three uses only its first entry.
            if (getBackGroundColorLists()?.size==2){
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                       ),

                    )
               mBind.clStressStatus.background=gradientDrawable
            }else{
                 mBind.clStressStatus.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

        }


    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }

    override fun onNothingSelected() {
    }
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }
    override fun onStart() {
        super.onStart()
        // This and the unregister call in onDestroy bound the time in which onGetEvent can be
        // called.
        registerEventBus(this)
    }
    /**
     * Only the "TodayDate" tag is handled, and other tags are ignored. POSTING runs the handler on
     * the thread that posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        when (event.getMessageTag()) {
            "TodayDate" -> {
                // The payload must be a Date, since any other object makes this cast throw
                // ClassCastException.
                date = event.getObjData() as Date
                GeoLogUtils.logDebug("onGetEvent $date")
                mBind.dateView.setDayTime(date)

            }
        }
    }
}
