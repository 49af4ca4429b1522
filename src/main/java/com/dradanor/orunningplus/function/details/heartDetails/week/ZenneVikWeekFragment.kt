package com.dradanor.orunningplus.function.details.heartDetails.week

import app.callbacks.Subscribe
import app.weekchart.WeekDateChangeListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentHeartDetailsWeekBinding
import com.dradanor.orunningplus.utils.CommonUtils
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Week page of the heart detail screen. WeekDateChangeListener rebuilds the page (seven daily
 * ranges, zone pie, min/max/avg) whenever the week picker moves; "TodayDate" moves the picker.
 */
class ZenneVikWeekFragment : BaseFragment<FragmentHeartDetailsWeekBinding>() {

    val heartRateEntries = ArrayList<HeartRateEntry>()
    var selectedDate = Date()
    var weekStart = Date()
    var maxValue = 0
    var minValue = 0
    var avgValue = 0
    /** The point chart draws one min–max range per day. */
    val chartType = 1
    /** The heart-rate zone limits, ascending. */
    val thresholds: List<Int> = CommonUtils.getHeartRateZoneLimits()

    override fun getLayoutId(): Int = LayoutIds.fragment_heart_details_week

    override fun initInjector() {}

    override fun initView() {
        mBind.dateSelectView.setListener(WeekDateChangeListener(this))
    }

    override fun lazyLoadData() {
        mBind.dateSelectView.setWeekTime(selectedDate)
    }

    override fun viewResume() {}

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "TodayDate") {
            selectedDate = event.data as Date
            mBind.dateSelectView.setWeekTime(selectedDate)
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
