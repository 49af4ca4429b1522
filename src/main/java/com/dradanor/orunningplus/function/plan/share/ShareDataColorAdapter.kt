/*
 * Draws each data colour tile from its drawable id, with the check overlay visible only for
 * selected items. It uses the same item view ids as the background grid, so both share a single
 * tile layout.
 */
package com.dradanor.orunningplus.function.plan.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.ItemSelectBean

class ShareDataColorAdapter(layoutResId: Int, data: MutableList<ItemSelectBean>?) :
    BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: ItemSelectBean) {
        helper?.let {
            it.setImageResource(ViewIds.img_plan_share_bg, item.viewId)
            it.setVisible(ViewIds.img_plan_share_select, item.selected)
        }
    }
}
