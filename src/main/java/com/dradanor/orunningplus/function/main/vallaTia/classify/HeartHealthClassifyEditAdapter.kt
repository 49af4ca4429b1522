/*
 * Binds one row of the heart-health edit lists from a signed card id: the sign picks the action
 * icon, and the absolute value picks the card's icon and label. The same adapter serves both
 * lists, so a positive id gets a delete icon and a negative id gets an add icon. After that, theme
 * colors for the row background and label are applied when a theme with a text color is set and
 * its name is not "babyblue".
 */
package com.dradanor.orunningplus.function.main.vallaTia.classify

import android.graphics.Color
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger

import java.util.ArrayList

import kotlin.math.abs

import app.debug.BleLogHelper

import res.StringRes

class HeartHealthClassifyEditAdapter(layoutId: Int, data: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutId, data) {
    /**
     * Read once when the adapter is built, so a theme change shows only in a new adapter.
     */
    private val themeColor: DataColorModel? = AppLogger.getThemeColor()
    override fun convert(helper: BaseViewHolder, item: Int) {
        val value = item
        // Positive ids come from the shown list and get the delete icon. Negative ids, and 0, get
        // the add icon.
        if (value > 0) {
            helper.setImageResource(ViewIds.iv_del, DrawableIds.management_delete)
        } else {
            helper.setImageResource(ViewIds.iv_del, DrawableIds.management_add)
        }
        // The sign is dropped here, so -10 and 10 both render as blood glucose. The activity only
        // builds ids 1, 4, 5, 10 and 15, but this mapping also covers ids 2, 3, 6 to 9, 11 to 14,
        // 16 and 17.
        when (abs(value)) {
            12 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.sport)
                helper.setText(ViewIds.tv_specific_type, StringRes.reminders_sport)
            }
            1 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_hr_title1)
                helper.setText(ViewIds.tv_specific_type, StringRes.manage_hr)
            }
            2 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.information_goal_sleep)
                helper.setText(ViewIds.tv_specific_type, StringRes.manage_sleep)
            }
            3 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_temp_title)
                helper.setText(ViewIds.tv_specific_type, StringRes.str_main_temp)
            }
            4 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_spo2)
                helper.setText(ViewIds.tv_specific_type, StringRes.str_main_sp02)
            }
            5 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.bp_circles)
                helper.setText(ViewIds.tv_specific_type, StringRes.str_main_bp)
            }
            6 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.female_cycle)
                helper.setText(ViewIds.tv_specific_type, StringRes.settings_zennoVia)
            }
            7 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.stress)
                helper.setText(ViewIds.tv_specific_type, StringRes.home_stress)
            }
            8 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.my_profile_weight)
                helper.setText(ViewIds.tv_specific_type, StringRes.profile_weight)
            }
            9 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_ecg)
                helper.setText(ViewIds.tv_specific_type, StringRes.ecg)
            }
            10 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_bloodglucose)
                helper.setText(ViewIds.tv_specific_type, StringRes.blood_glucose)
            }
            11 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_body_composition)
                helper.setText(ViewIds.tv_specific_type, StringRes.home_body_composition)
            }
            13 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.homepage_trajectory_icon)
                helper.setText(ViewIds.tv_specific_type, StringRes.rp_route_plan)
            }
            14 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.settings_quote)
                helper.setText(ViewIds.tv_specific_type, StringRes.today_quote)
            }

            15 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_hrv)
                helper.setText(ViewIds.tv_specific_type, StringRes.hrv)
            }
            16 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_emotion)
                helper.setText(ViewIds.tv_specific_type, StringRes.main_emotion)
            }
            17 -> {
                helper.setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_fatigue)
                helper.setText(ViewIds.tv_specific_type, StringRes.main_fatigue)
            }
            else -> BleLogHelper.logIntString(abs(value),"未知运动")
        }
        // All three conditions must hold before any color is set: a theme exists, it has a global
        // text color, and it is not "babyblue". An empty or null cell background or text color
        // falls back to white.
        if (themeColor != null) {
            if (themeColor.globalTextColor != null) {
                if (themeColor.themeName != "babyblue") {
                    val homeCellBackColor = themeColor.homeCellBackColor
                    helper.setBackgroundColor(
                        ViewIds.ll_manager_bgk,
                        if (homeCellBackColor != "" && !TextUtils.isEmpty(homeCellBackColor)) Color.parseColor(homeCellBackColor) else Color.WHITE
                    )
                    val navTextColor = themeColor.navTextColor
                    helper.setTextColor(
                        ViewIds.tv_specific_type,
                        if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                    )
                }
            }
        }
    }
}
