/*
 * Binds SleepStateModel items to list rows. Each row shows the item's preSleepStateString and one
 * of its two icons. The selected icon is drawn when the row's layout position is in
 * selectedPositions, and the unselected icon otherwise. Callers replace that set and then refresh
 * the adapter. The row text color comes from the color model's global text color.
 */
package com.dradanor.orunningplus.function.details.sleepDetails.day

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.SleepStateModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils

class SleepDataDayAdapter(layoutResId: Int, data: ArrayList<SleepStateModel>) :
    BaseQuickAdapter<SleepStateModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds layout positions rather than items, so it has to be replaced whenever the data list
     * changes, followed by a refresh.
     */
    var selectedPositions: LinkedHashSet<Int> = LinkedHashSet()


    override fun convert(helper: BaseViewHolder?, item: SleepStateModel?) {
        if (item != null) {
            helper?.setText(ViewIds.tv_icon_select_sleep_state, item.preSleepStateString)
            // 根据位置设置选中状态
            if (selectedPositions.contains(helper?.layoutPosition)) {
                helper?.setImageResource(
                    ViewIds.iv_icon_select_sleep_state,
                    item.selectedIconRes
                ) // 选中状态

            } else {
                helper?.setImageResource(
                    ViewIds.iv_icon_select_sleep_state,
                    item.unSelectedIconRes
                ) // 未选中状态
            }
            // Skipped when the color model or its color is null; a non-empty string is parsed with
            // Color.parseColor, and an empty one falls back to white.
            if (colorModel?.getGlobalTextColor() != null && helper != null) {
                val textColor = colorModel?.getGlobalTextColor()
                helper.setTextColor(
                    ViewIds.tv_icon_select_sleep_state,
                    if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor) else helper.itemView.resources.getColor(R.color.white)
                )
            }
        }
    }

    private val colorModel: DataColorModel? = GeoLogUtils.instance?.getColorModel()

}
