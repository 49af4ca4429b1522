/*
 * Shows a month of stress details. initView gives the month date control time model 2, attaches
 * MonthDateChangeListener and gives the day area a click listener with index 6. When a global text
 * color is set, it also recolors labels, swatches and the status card. Between onStart and
 * onDestroy the fragment is registered on the event bus, and a "TodayDate" message replaces date
 * and passes it to setMonthTime.
 */
package com.dradanor.orunningplus.function.details.emotionDetails.month

import android.graphics.drawable.GradientDrawable
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentEmotionDetailsMonthBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import emotionmonth.MonthDateChangeListener
import event.EventMessage
import java.util.Date
import app.listener.ActivityClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmotionDetailsMonthFragment :BaseFragment<FragmentEmotionDetailsMonthBinding>(), OnChartValueSelectedListener {

    var heartRateMin: Int = 0
    var heartRateMax: Int = 0
    var heartRateAverage: Int = 0
    /**
     * Fixed value passed to setTimeModel, where the day fragment passes 0 instead.
     */
    val timeModel=2

    init {
        HealthDataManager.getInstance().getDaoSession().getHeartRateDao()
    }

    val heartRateEntries = arrayListOf(HeartRateEntry())
    /**
     * Creation time, kept until the first "TodayDate" message replaces it.
     */
    var date = Date()

    override fun getLayoutId(): Int {
        return R.layout.fragment_emotion_details_month
    }
    override fun initInjector() {
    }

    override fun initView() {

        mBind.dateViewMonth.setTimeModel(timeModel)

        mBind.dateViewMonth.setListener(MonthDateChangeListener(this))

        // Index 6 is the value this fragment hands to the shared ActivityClickListener for the day
        // area.
        mBind.clDay.setOnClickListener( ActivityClickListener(this, 6))

        // With an empty global color, every view keeps its layout colors. Otherwise value texts
        // take the global color, their caption texts the gray one, and the three swatch views get
        // gray backgrounds.
        if (getglobalTextColor1() != "") {
            mBind.tvStressScoreTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvStressStatusTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvRelax.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvResting.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvBest.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvBadTv.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvRecovery.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvDistract.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvRelaxTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvRestingTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvBestTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvBadTvt.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvRecoveryTv.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvRelaxView.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvRestingView.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvBestView.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // Two colors give a left-to-right gradient with the first color on the left. One
            // color, or three or more, leave a solid fill of the first entry.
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
        // Paired with the unregister call in onDestroy, which ends event delivery to this
        // fragment.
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
                // This cast throws ClassCastException if the payload is not a Date.
                date = event.getObjData() as Date
                GeoLogUtils.logDebug("onGetEvent $date")
                mBind.dateViewMonth.setMonthTime(date)

            }
        }
    }
}
