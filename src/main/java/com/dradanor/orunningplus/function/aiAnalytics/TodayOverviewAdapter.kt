/*
 * Binds each TodayOverviewData item to a "today overview" row, made of a main icon, a hoist badge
 * (an image, a background and a text), the current value with its unit, and a daily goal label,
 * value and unit. Theme colors are read once when the adapter is built. On every bind the value
 * text takes the global text color and the goal and unit texts take the gray color. The item then
 * fills the images, the badge background and all the texts.
 */
package com.dradanor.orunningplus.function.aiAnalytics

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.them.ThemeTextView
import health2.TodayOverviewData

class TodayOverviewAdapter(
    layoutResId: Int,
    list: ArrayList<TodayOverviewData>?
) : BaseQuickAdapter<TodayOverviewData, BaseViewHolder>(layoutResId, list) {

    /**
     * Read once at construction, so later theme changes are not seen by this adapter. When it is
     * null, the texts keep their layout colors.
     */
    val themeColor: DataColorModel? = AppLogger.getThemeColor()
    override fun convert(helper: BaseViewHolder?, item: TodayOverviewData?) {
        val imItemTodayOverview = helper?.getView<ImageView>(ViewIds.iv_item_today_overview)
        val imItemTodayOverviewHoist = helper?.getView<ImageView>(ViewIds.iv_item_today_overview_hoist)
        val llItemTodayOverviewHoist = helper?.getView<LinearLayout>(ViewIds.ll_item_today_overview_hoist)
        val tvItemTodayOverviewHoist = helper?.getView<ThemeTextView>(ViewIds.tv_item_today_overview_hoist)
        val tvItemTodayOverviewValue = helper?.getView<ThemeTextView>(ViewIds.tv_item_today_overview_value)
        val tvItemTodayOverviewUnit = helper?.getView<ThemeTextView>(ViewIds.tv_today_overview_unit)
        val tvItemDailyGoal = helper?.getView<ThemeTextView>(ViewIds.tv_item_daily_goal)
        val tvItemDailyGoalValue = helper?.getView<ThemeTextView>(ViewIds.tv_item_daily_goal_value)
        val tvItemDailyGoalUnit = helper?.getView<ThemeTextView>(ViewIds.tv_item_daily_goal_unit)

        // The hoist text is not recolored here, unlike in HealthIndicatorsAllAdapter, so it keeps
        // its layout color. A null color string also falls back to white, because
        // TextUtils.isEmpty(null) is true.
        themeColor?.let { colors ->
            // empty theme colors fall back to white
            tvItemTodayOverviewValue?.setTextColor(colors.globalTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
            tvItemTodayOverviewUnit?.setTextColor(colors.grayTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
            tvItemDailyGoal?.setTextColor(colors.grayTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
            tvItemDailyGoalValue?.setTextColor(colors.grayTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
            tvItemDailyGoalUnit?.setTextColor(colors.grayTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            })
        }

        // A null item leaves the row's views as they were.
        item?.let {
            imItemTodayOverview?.setImageResource(item.icon)
            // Sets the selected state instead of swapping the resource, so a state-based drawable
            // on this image can change its look from the boolean alone.
            imItemTodayOverviewHoist?.setSelected(item.iconHoist)
            // The badge background is chosen per item as a drawable resource id, so each row can
            // show a different badge style.
            llItemTodayOverviewHoist?.setBackgroundResource(item.hoistBg)
            tvItemTodayOverviewHoist?.setText(item.hoist)
            tvItemTodayOverviewValue?.setText(item.value)
            tvItemTodayOverviewUnit?.setText(item.unit)
            tvItemDailyGoal?.setText(item.dailyGoal)
            tvItemDailyGoalValue?.setText(item.dailyGoalValue)
            tvItemDailyGoalUnit?.setText(item.dailyGoalUnit)
        }
    }
}
