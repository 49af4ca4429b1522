package com.dradanor.orunningplus.function.details.heartDetails.day

import app.callbacks.Subscribe
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentHeartDetailsDayBinding
import com.dradanor.orunningplus.utils.CommonUtils
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import zennevik.day.ZenneVikDayDateListener
import java.util.Date

/**
 * Day page of the heart detail screen. ZenneVikDayDateListener rebuilds the page (hourly chart,
 * min/max/avg, resting rate and its level, zone pie) whenever the day picker moves; "TodayDate"
 * moves the picker.
 */
class ZenneVikDayFragment : BaseFragment<FragmentHeartDetailsDayBinding>() {

    /** The connected watch's address, whose records are shown. */
    val mac: String = com.jieli.component.utils.ComponentUtilsAliases.h()
    var date = Date()
    var maxHeartRate = 0
    var minHeartRate = 0
    var avgHeartRate = 0
    var restingHeartRate = 0
    val heartRateEntries = ArrayList<HeartRateEntry>()
    /** The heart-rate zone limits, ascending. */
    val zones: List<Int> = CommonUtils.getHeartRateZoneLimits()
    /**
     * Upper bounds of the resting-rate levels slow, excellent, good and faster; at or above the
     * last one it is too fast.
     */
    val levelList: List<Int> = listOf(60, 70, 80, 100)

    override fun getLayoutId(): Int = R.layout.fragment_heart_details_day

    override fun initInjector() {}

    override fun initView() {
        mBind.dateSelectView.setListener(ZenneVikDayDateListener(this))
    }

    override fun lazyLoadData() {
        mBind.dateSelectView.setDayTime(date)
    }

    override fun viewResume() {}

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            date = event.data as Date
            mBind.dateSelectView.setDayTime(date)
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }
}
