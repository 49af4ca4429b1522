package com.dradanor.orunningplus.function.dialNewDesign

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.R

/**
 * Rows of the dial designer's pickers (scale pictures, colour swatches, number styles): each row
 * shows the item's background, its picture and, while selected, the selection mark.
 */
class DialScaleAdapter(layoutResId: Int, data: List<ScaleItemDial>) :
    BaseQuickAdapter<ScaleItemDial, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder?, item: ScaleItemDial?) {
        val row = holder ?: return
        if (item != null) bind(row, item.selected, item.bgIconRes, item.iconRes1, item.selectIconRes)
    }

    private fun bind(row: BaseViewHolder, selected: Boolean, bgRes: Int, imageRes: Int, selectRes: Int) {
        if (bgRes != 0) row.setBackgroundRes(R.id.img_dial_design_scale_bg, bgRes)
        if (imageRes != 0) row.setImageResource(R.id.img_dial_design_scale_icon, imageRes)
        if (selectRes != 0) row.setImageResource(R.id.img_dial_design_scale_select, selectRes)
        row.setVisible(R.id.img_dial_design_scale_select, selected)
    }
}
