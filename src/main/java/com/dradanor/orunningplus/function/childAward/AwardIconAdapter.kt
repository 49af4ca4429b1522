package com.dradanor.orunningplus.function.childAward

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.R

/** The reward icons to choose from: each cell shows one drawable. */
class AwardIconAdapter(layoutResId: Int, data: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: Int?) {
        if (item != null) helper?.setImageResource(R.id.iv_award_icon_item, item)
    }
}
