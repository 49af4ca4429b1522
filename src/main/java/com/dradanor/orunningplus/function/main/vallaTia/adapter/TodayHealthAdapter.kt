/*
 * Binds each HealthItem to a list row, writing its type, level and unit as text. When the theme
 * model has a global text colour and either the colour setting or the night flag is on, it also
 * recolours the type and unit labels. The theme model and both flags are read once, when the
 * adapter is built, so a later change to them shows only in an adapter created afterwards.
 */
package com.dradanor.orunningplus.function.main.vallaTia.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import todayhealth.HealthItem

/**
 * 首页今日健康项adapter
 */
class TodayHealthAdapter(layoutResId: Int, data: MutableList<HealthItem>?):
    BaseQuickAdapter<HealthItem, BaseViewHolder>(layoutResId, data) {
    val themeColor: DataColorModel? = AppLogger.getColorModel()
    val isColorEnabled: Boolean
    val isNightMode: Boolean

    /**
     * Both flags are fixed here, before any row is bound, and convert reuses them for every row
     * without reading preferences again.
     */
    init {
        isColorEnabled=DateUtils.getInstance().isColorEnabled();
        isNightMode = SharedPrefsUtils.getBoolean("IS_NIGHT",false);
    }

    override fun convert(holder: BaseViewHolder, item: HealthItem) {

        holder.setText(ViewIds.item_type, item.type.toString())
        holder.setText(ViewIds.item_level, item.level.toString())
        val unit = item.unit
        // A null unit clears the text of the unit view.
        if (unit != null) {
            holder.setText(ViewIds.item_level_unit, unit)
        } else {
            holder.setText(ViewIds.item_level_unit, "")
        }

        // 全局文本颜色不为空，且启用主题色或为夜间模式时，设置文字颜色
        if (themeColor?.getGlobalTextColor()!=null&&(isColorEnabled||isNightMode) ) {
            // An empty or null colour string takes the white branch and never reaches
            // Color.parseColor.
            val globalTextColor = themeColor?.getGlobalTextColor()
            // Only the type label takes the global colour and only the unit label takes the gray
            // colour; the level label keeps its layout colour. A non-empty colour string must be
            // in a form Color.parseColor accepts.
            holder.setTextColor(
                ViewIds.item_type, if (globalTextColor != "" && !TextUtils.isEmpty(globalTextColor)) {
                    Color.parseColor(globalTextColor)
                } else {
                    Color.WHITE
                })
            val grayTextColor = themeColor?.getGrayTextColor()
            holder.setTextColor(
                ViewIds.item_level_unit, if (grayTextColor != "" && !TextUtils.isEmpty(grayTextColor)) {
                    Color.parseColor(grayTextColor)
                } else {
                    Color.WHITE
                })
        }

    }
}
