/*
 * Draws each background tile from its drawable id and shows the check overlay only while the
 * item's selected flag is true. The caller sets that flag, and this adapter only reflects it when
 * a row is bound.
 */
package com.dradanor.orunningplus.function.plan.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.ItemSelectBean

class PlanShareBgAdapter(layoutResId: Int, data: MutableList<ItemSelectBean>?) :
    BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: ItemSelectBean) {
        helper?.let {
            it.setImageResource(ViewIds.img_plan_share_bg, item.viewId)
            it.setVisible(ViewIds.img_plan_share_select, item.selected)
        }
    }
}
