/*
 * Renders one row per home-screen item code for the editing lists. The sign of the code picks the
 * action icon, and its absolute value picks the item icon and label. This lets one adapter class
 * serve both the enabled and the disabled list. Theme colours are read once, when the adapter is
 * built.
 */
package com.dradanor.orunningplus.function.main.icMiraRio

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import res.StringRes

//首页菜单排序编辑页面适配器函数
class ManagerSpecificAdapter(layoutResId: Int, data: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {

    val themeColor = AppLogger.getColorModelUtils()

    override fun convert(holder: BaseViewHolder, item: Int) {
        // Positive codes get the delete icon; zero and negative codes get the add icon. For
        // example, -3 shows add with the temperature icon and label.
        if (item > 0) holder.setImageResource(ViewIds.iv_del, DrawableIds.management_delete) else holder.setImageResource(ViewIds.iv_del, DrawableIds.management_add)

        // Values outside 1 to 5, including 0, only log a message and leave the row's previous icon
        // and text in place.
        when (kotlin.math.abs(item)) {
            1 -> {
                // 心率
                holder.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_hr_title1)
                holder.setText(ViewIds.tv_specific_type, StringRes.manage_hr)
            }

            2 -> {
                // 睡眠
                holder.setImageResource(ViewIds.iv_specific_icon, DrawableIds.information_goal_sleep)
                holder.setText(ViewIds.tv_specific_type, StringRes.manage_sleep)
            }
            3 -> {
                //体温
                holder.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_temp_title)
                holder.setText(ViewIds.tv_specific_type, StringRes.str_main_temp)
            }
            4 -> {
                //血氧
                holder.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_spo2)
                holder.setText(ViewIds.tv_specific_type, StringRes.str_main_sp02)
            }
            5 -> {
                //血压
                holder.setImageResource(ViewIds.iv_specific_icon, DrawableIds.bp_circles)
                holder.setText(ViewIds.tv_specific_type, StringRes.str_main_bp)
            }
            else -> {
                AppLogger.logDebug("未知运动")
            }
        }
        // Cell colours are set only when the theme has a globalTextColor. An empty or null
        // homeCellBackColor gives a white background, and an empty text colour gives white text.
        if (themeColor?.globalTextColor != null) {
            holder.setBackgroundColor(
                ViewIds.ll_manager_bgk,
                Color.parseColor(if (themeColor?.homeCellBackColor != "" && !TextUtils.isEmpty(themeColor?.homeCellBackColor)) themeColor?.homeCellBackColor
                else "#ffffff")
            )
            holder.setTextColor(
                ViewIds.tv_specific_type,
                Color.parseColor(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) themeColor?.globalTextColor
                else "#ffffff")
            )
        }
    }
}
