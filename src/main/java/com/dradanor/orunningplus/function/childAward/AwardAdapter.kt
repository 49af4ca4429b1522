/*
 * Binds each reward's name, icon and coin cost into its grid cell, and colours the redeem label
 * black when coinBalance covers the cost and grey otherwise.
 */
package com.dradanor.orunningplus.function.childAward

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.ChildRewardBean

class AwardAdapter(layoutResId: Int, data: MutableList<ChildRewardBean>?) :
    BaseQuickAdapter<ChildRewardBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Set by AwardActivity before it notifies; rows already bound keep their old colour until they
     * are rebound.
     */
    var coinBalance: Int = 0

    override fun convert(helper: BaseViewHolder?, item: ChildRewardBean) {
        item.let { reward ->
            helper?.apply {
                setText(ViewIds.tv_reward_name, reward.name)
                setImageResource(ViewIds.iv_reward_icon, reward.iconResId)
                setText(ViewIds.item_tv_icon_num, reward.coinAmount.toString())
                // A cost equal to the balance counts as affordable: with coinBalance 7, a 7-coin
                // reward is black and an 8-coin one is grey.
                if(reward.coinAmount <= coinBalance) {
                    setTextColor(ViewIds.tv_redeem, ContextCompat.getColor(OSportApplication.getAppContext(), R.color.black))
                }else{
                    setTextColor(ViewIds.tv_redeem, ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.gray_a_date_text_color))
                }
            }
        }
    }
}
