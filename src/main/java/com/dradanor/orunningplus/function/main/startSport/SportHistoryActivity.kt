package com.dradanor.orunningplus.function.main.startSport

import android.view.View
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySportHistoryBinding
import event.EventMessage
import java.util.Date
import app.callbacks.EventBus

/**
 * @Description: 运动记录
 */
class SportHistoryActivity : BaseActivity<ActivitySportHistoryBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_sport_history
    }

    override fun initInfo() {
    }

    override fun initView() {


    }

    override fun initData() {
        // Every time this screen initialises its data, it builds an EventMessage keyed
        // "UPDATE_TYPE_SPORT" with the current time and posts it sticky.
        EventBus.getDefault().postSticky(
            EventMessage(
                "UPDATE_TYPE_SPORT",
                Date()
            )
        )
    }

    override fun onClick(v: View) {

    }
}
