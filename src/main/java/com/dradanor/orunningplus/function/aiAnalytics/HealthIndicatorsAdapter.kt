/*
 * Binds each HealthIndicatorsData item into a list row: its image goes into the icon view, and its
 * value and unit go into two text views. Text colors come from a color model read once when the
 * adapter is created. When there is no model, the text views keep the colors from their layout.
 */
package com.dradanor.orunningplus.function.aiAnalytics

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import health2.HealthIndicatorsData

class HealthIndicatorsAdapter(layoutResId: Int, data: ArrayList<HealthIndicatorsData?>) :
    BaseQuickAdapter<HealthIndicatorsData?, BaseViewHolder?>(layoutResId, data) {
    /**
     * May be null. In that case convert leaves both text colors alone and only sets the content.
     */
    val colorModel = GeoLogUtils.dispatcherType4.getColorModel()
    override fun convert(helper: BaseViewHolder?, item: HealthIndicatorsData?) {
        var tvItemHealthIndicatorsValue: TextView? = null
        val ivItemHealthIndicators: ImageView? = helper?.getView<ImageView?>(ViewIds.iv_item_health_indicators)
        if (helper != null) {
            tvItemHealthIndicatorsValue =
                helper.getView<ThemeTextView?>(ViewIds.tv_item_health_indicators_value)
        }
        val category_tv_name: TextView? = helper?.getView<ThemeTextView?>(ViewIds.tv_health_indicators_unit)
        //设置颜色
        if (colorModel != null) {
            if (tvItemHealthIndicatorsValue != null) {
                // 动态设置 setTextColor
                val globalTextColor = colorModel.getGlobalTextColor()
                // An empty color string falls back to white. A non-empty one must be in a form
                // Color.parseColor accepts, or that call throws.
                tvItemHealthIndicatorsValue.setTextColor(
                    if (
                        globalTextColor != "" && !TextUtils.isEmpty(globalTextColor)
                    ) Color.parseColor(globalTextColor) else Color.WHITE
                )
            }
            if (category_tv_name != null) {
                val grayTextColor = colorModel.getGrayTextColor()
                category_tv_name.setTextColor(
                    if (
                        grayTextColor != "" && !TextUtils.isEmpty(grayTextColor)
                    ) Color.parseColor(grayTextColor) else Color.WHITE
                )
            }
        }
        // A null item still gets the colors, but its icon and texts are not set.
        if (item != null) {
            ivItemHealthIndicators?.setImageResource(item.image)
            tvItemHealthIndicatorsValue?.text = item.value
            category_tv_name?.text = item.unit
        }
    }
}
