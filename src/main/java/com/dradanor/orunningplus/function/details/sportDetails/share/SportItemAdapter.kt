/*
 * Binds each SportItemData to a list row: its data, unit and name go into three text views, and
 * all three get the same text color. A unit equal to the literal string "null" is shown as empty.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils

class SportItemAdapter(layoutResId: Int, data: MutableList<SportItemData>?) :
    BaseQuickAdapter<SportItemData, BaseViewHolder>(layoutResId, data) {

    init {
        // The returned color model is discarded, so only the call's side effects matter here.
        GeoLogUtils.dispatcherType4.getColorModel()
    }

    private val backgroundColor = "#ffffff"

    override fun convert(holder: BaseViewHolder?, item: SportItemData?) {
        // A null item binds nothing, so the row keeps whatever text it showed before.
        item?.also {
            val sportItemUnit = if (it.itemUnit == "null") "" else it.itemUnit
            holder?.setText(ViewIds.tv_sport_data, it.itemData)
            holder?.setText(ViewIds.tv_sport_unit, sportItemUnit)
            holder?.setText(ViewIds.tv_sport_name, it.itemName)
            // backgroundColor is the constant "#ffffff", so the parse branch is taken, giving
            // opaque white (0xFFFFFFFF).
            val color = backgroundColor.let {
                if (it == "" || TextUtils.isEmpty(it)) {
                    R.color.white
                } else {
                    Color.parseColor(it)
                }
            }
            holder?.setTextColor(ViewIds.tv_sport_data, color)
            holder?.setTextColor(ViewIds.tv_sport_unit, color)
            holder?.setTextColor(ViewIds.tv_sport_name, color)
        }

    }
}
