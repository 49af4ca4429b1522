/*
 * Binds one row of the health-item manager. The sign of each integer item picks the delete or add
 * icon, and its absolute value picks the item's icon and label. Enabled rows carry positive codes
 * and disabled rows negative ones, so one adapter class serves both lists. Theme colours are
 * applied to every row unless the theme has no global text colour or is named babyblue.
 */
package com.dradanor.orunningplus.function.main.ralmeMex

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import logging.LogHelper
import res.StringRes
import kotlin.math.abs

class ManagerLimitAdapter(layoutResId: Int, data: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    /**
     * The colour model reference is taken once, when the adapter is created, and every row is
     * coloured from that reference.
     */
    val themeColor: DataColorModel? = AppLogger.dispatcherType4.colorModel

     /**
      * A positive item means the item is enabled, so the row offers delete. Zero or a negative
      * item offers add.
      */
     override fun convert(helper: BaseViewHolder, item: Int ) {
         var temp=item
         helper.run {
             if(temp>0){
                 setImageResource(ViewIds.iv_del,DrawableIds.management_delete)
             }else{
                 setImageResource(ViewIds.iv_del,DrawableIds.management_add)
             }
            // After the icon is chosen the sign no longer matters, so -7 and 7 both render the
            // stress row.
            temp = abs(temp)
            // Codes 13 and 14, and any code outside 1 to 19, fall to else and only log. The icon
            // and label views are left unchanged, so a recycled row keeps whatever the previous
            // item set there.
            when (temp) {
                1 -> {
                    setImageResource(ViewIds.iv_specific_icon,DrawableIds.today_hr_title1)
                    setText(ViewIds.tv_specific_type,StringRes.manage_hr)
                }
                2 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.information_goal_sleep)
                    setText(ViewIds.tv_specific_type, StringRes.manage_sleep)
                }
                3 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_temp_title)
                    setText(ViewIds.tv_specific_type, StringRes.str_main_temp)
                }
                4 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_spo2)
                    setText(ViewIds.tv_specific_type, StringRes.str_main_sp02)
                }
                5 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.bp_circles)
                    setText(ViewIds.tv_specific_type, StringRes.str_main_bp)
                }
                6 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.female_cycle)
                    setText(ViewIds.tv_specific_type, StringRes.settings_zennoVia)
                }
                7 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.stress)
                    setText(ViewIds.tv_specific_type, StringRes.home_stress)
                }
                8 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.my_profile_weight)
                    setText(ViewIds.tv_specific_type, StringRes.profile_weight)
                }
                9 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_ecg)
                    setText(ViewIds.tv_specific_type, StringRes.ecg)
                }
                10 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_bloodglucose)
                    setText(ViewIds.tv_specific_type, StringRes.blood_glucose)
                }
                11 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_body_composition)
                    setText(ViewIds.tv_specific_type, StringRes.home_body_composition)
                }
                12 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.sport)
                    setText(ViewIds.tv_specific_type, StringRes.reminders_sport)
                }
                15 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_hrv)
                    setText(ViewIds.tv_specific_type, StringRes.hrv)
                }
                16 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_emotion)
                    setText(ViewIds.tv_specific_type,StringRes.main_emotion)
                }
                17 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_fatigue)
                    setText(ViewIds.tv_specific_type, StringRes.main_fatigue)
                }
                18 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_breathing_rate)
                    setText(ViewIds.tv_specific_type, StringRes.main_respiratory_rate)
                }
                19 -> {
                    setImageResource(ViewIds.iv_specific_icon, DrawableIds.today_pai)
                    setText(ViewIds.tv_specific_type, StringRes.main_pai)
                }
                else -> {
                     LogHelper.logValue(temp,"未知运动")
                }
            }


            // Null or empty colour strings fall back to white. The cell background and the label
            // colour are set together for each row.
            if (themeColor?.globalTextColor != null && themeColor?.themeName != "babyblue") {
                val cellBackColor = themeColor?.homeCellBackColor
                setBackgroundColor(ViewIds.ll_manager_bgk, if (cellBackColor != "" && !TextUtils.isEmpty(cellBackColor)) Color.parseColor(cellBackColor) else Color.WHITE)
                val navTextColor = themeColor?.navTextColor
                setTextColor(ViewIds.tv_specific_type, if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE)
            }
        }
    }
}
