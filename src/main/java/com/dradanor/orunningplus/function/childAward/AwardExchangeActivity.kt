/*
 * Shows the reward passed in through the intent and saves its redemption in Realm as a
 * ChildRedeemHistory dated today. AwardActivity later subtracts the coins in those records from
 * the child's balance. A TimeoutTimer is then given a 3000 ms value and a DispatchListener
 * carrying code 5 through o(). onDestroy cancels the coroutine scope and calls p() on that timer.
 */
package com.dradanor.orunningplus.function.childAward

import android.view.View
import timer.TimeoutTimer
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ChildRewardBean
import com.dradanor.orunningplus.bean.ChildRedeemHistory
import com.vicpin.krealmextensions.save
import java.util.Calendar
import com.dradanor.orunningplus.databinding.ActivityAwardExchangeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 兑换界面
 */
class AwardExchangeActivity : BaseActivity<ActivityAwardExchangeBinding>(), CoroutineScope{

    private lateinit var childRewardBean: ChildRewardBean
    private lateinit var timerTools: TimeoutTimer

    private val scope = MainScope()
    override fun getLayoutId(): Int {
        return LayoutIds.activity_award_exchange
    }

    override fun initInfo() {
    }

    override fun initView() {
        // The extra must be present and must be a ChildRewardBean, or this cast throws; the
        // redemption below is saved every time initView runs.
        childRewardBean = intent.getSerializableExtra("awardExchange") as ChildRewardBean

        // 将兑换的奖励显示给用户
        mBind.ivRewardIcon.setImageResource(childRewardBean.iconResId)
        mBind.tvRewardName.text = childRewardBean.name
        // The redemption is recorded; its coins come off the child's balance.
        launch {
            val today = Calendar.getInstance()
            ChildRedeemHistory().apply {
                coinNum = childRewardBean.coinAmount
                name = childRewardBean.name
                rewardId = childRewardBean.id
                userId = childRewardBean.userId
                year = today[Calendar.YEAR]
                // Calendar.MONTH counts from 0, so a date in March stores month 3.
                month = today[Calendar.MONTH] + 1
                day = today[Calendar.DAY_OF_MONTH]
            }.save()
        }

        timerTools = TimeoutTimer(8, false)
        timerTools.o(3000L, DispatchListener(this, 5))
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onDestroy() {
        super.onDestroy()
        cancel()
        timerTools.p()
    }
}
