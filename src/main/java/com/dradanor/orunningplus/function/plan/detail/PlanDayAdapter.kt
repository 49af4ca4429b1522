/*
 * Binds one row of a weekly training plan per PlanDayItemBean, showing the date as month/day, a
 * run distance or a rest suggestion, and the weekday name. Text colours come from the theme model
 * read once when the adapter is built. The divider line is hidden on the last weekday.
 */
package com.dradanor.orunningplus.function.plan.detail

import android.graphics.Color
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.PlanDayItemBean
import com.dradanor.orunningplus.utils.GeoLogUtils

import java.util.ArrayList

import res.StringRes

class PlanDayAdapter(layoutResId: Int, data: ArrayList<PlanDayItemBean>) :
    BaseQuickAdapter<PlanDayItemBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Read once at construction, so a theme change made while the adapter lives is not picked up;
     * null leaves the layout's colours.
     */
    val themeColor : DataColorModel? = GeoLogUtils.getColorModel()
    /**
     * Ordered Monday first, so item.index must be 0 to 6 and index 6 is Sunday; any other index
     * throws on lookup.
     */
    val weekStringIds = listOf(
        StringRes.reminders_repeat_mon,
        StringRes.reminders_repeat_tue,
        StringRes.reminders_repeat_wed,
        StringRes.reminders_repeat_thu,
        StringRes.reminders_repeat_fri,
        StringRes.reminders_repeat_sat,
        StringRes.reminders_repeat_sun,
    )

    override fun convert(holder: BaseViewHolder?, item: PlanDayItemBean) {
        //重写
        holder?.let { holder ->
            holder.setText(
                ViewIds.tv_plan_day, "${item.month}/${item.day}"
            )
            // Training days fill the plan_run_distance format with sportDistance, and all other
            // days show the rest text.
            val sb = if (item.isTrain) {
                String.format(
                    AppContextHolder.getContext().getString(StringRes.plan_run_distance),
                    item.sportDistance
                )
            } else {
                AppContextHolder.getContext().getString(StringRes.plan_suggested_rest)
            }
            holder.setText(ViewIds.tv_plan_content, sb)
            //周几
            holder.setText(ViewIds.tv_week_string, weekStringIds[item.index])

            // The "white" theme skips recolouring, so the layout's default text colours stay.
            themeColor?.takeIf { it.themeName != "white" }?.let { model ->
                val textColor = model.globalTextColor
                // A null or empty globalTextColor falls back to white, and a malformed value makes
                // Color.parseColor throw.
                val parseColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) {
                    Color.parseColor(textColor!!)
                } else {
                    Color.WHITE
                }
                holder.setTextColor(ViewIds.tv_plan_content, parseColor) // 字体颜色
                holder.setTextColor(ViewIds.tv_week_string, parseColor) // 字体颜色
                holder.setTextColor(ViewIds.tv_plan_day, parseColor)
            }

            //周日不显示竖的线，重置状态
            if (item.index == 6) {
                // Both branches set visibility because holders are recycled, and a line hidden for
                // a Sunday would otherwise stay hidden on a reused row.
                holder.setVisible(ViewIds.line, false)
            } else {
                holder.setVisible(ViewIds.line, true)
            }
        }
    }

}
