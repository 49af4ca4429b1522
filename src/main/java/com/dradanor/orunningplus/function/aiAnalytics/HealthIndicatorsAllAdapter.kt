/*
 * Binds each HealthIndicatorsAllData item to one list row, made of an icon and four theme-aware
 * text views for hoist, value, unit and appraise. Theme colors are read once when the adapter is
 * built and then applied on every bind. The value text takes the global text color and the other
 * three texts take the gray text color.
 */
package com.dradanor.orunningplus.function.aiAnalytics

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.them.ThemeTextView
import health2.HealthIndicatorsAllData

class HealthIndicatorsAllAdapter(
    layoutResId: Int,
    data: ArrayList<HealthIndicatorsAllData>
) : BaseQuickAdapter<HealthIndicatorsAllData, BaseViewHolder>(layoutResId, data) {

    /**
     * Read once at construction, so a theme change made after the adapter exists does not show
     * until a new adapter is created. When it is null, no colors are set and the texts keep the
     * colors from the layout.
     */
    val themeColor: DataColorModel? = AppLogger.getThemeColor()
    /**
     * Called by BaseQuickAdapter for each row it binds. A null helper makes every view lookup
     * null, so the call does nothing.
     */
    override fun convert(helper: BaseViewHolder?, item: HealthIndicatorsAllData?) {
        val imHealthIndicatorsAllHoist = helper?.getView<ImageView>(ViewIds.iv_health_indicators_all)
        val tvHealthIndicatorsAllHoist = helper?.getView<ThemeTextView>(ViewIds.tv_health_indicators_all_hoist)
        val tvHealthIndicatorsAllValue = helper?.getView<ThemeTextView>(ViewIds.tv_health_indicators_all_value)
        val tvHealthIndicatorsAllUnit = helper?.getView<ThemeTextView>(ViewIds.tv_health_indicators_all_unit)
        val tvHealthIndicatorsAllAppraise = helper?.getView<ThemeTextView>(ViewIds.tv_health_indicators_all_appraise)
        // Colors are set again on every bind, so a row reused by the list never keeps colors from
        // an earlier bind.
        themeColor?.let { colors ->
            // empty theme colors fall back to white
            tvHealthIndicatorsAllValue?.setTextColor(colors.globalTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
            // A null color string also gets white, because TextUtils.isEmpty treats null as empty,
            // so the !! is only reached with a non-empty string.
            tvHealthIndicatorsAllHoist?.setTextColor(colors.grayTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
            tvHealthIndicatorsAllUnit?.setTextColor(colors.grayTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
            tvHealthIndicatorsAllAppraise?.setTextColor(colors.grayTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
        }

        // A null item skips the icon and text binding, and the views keep whatever they last
        // showed.
        item?.let {
            imHealthIndicatorsAllHoist?.setImageResource(item.icon)
            tvHealthIndicatorsAllHoist?.setText(item.hoist)
            tvHealthIndicatorsAllValue?.setText(item.value)
            tvHealthIndicatorsAllUnit?.setText(item.unit)
            tvHealthIndicatorsAllAppraise?.setText(item.appraise)
        }
    }
}
