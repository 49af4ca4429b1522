/*
 * Binds one body-composition record to a list row. convert writes the record time using a pattern
 * picked from the "time_format" preference and shows BMI in the unit set by CURR_UNIT_WEIGHT. It
 * also shows fat and muscle rates as percentages and, when a themed model exists, tints the labels
 * and row background. The theme model and weight unit are read once, when the adapter is
 * constructed. The time format is re-read for every bound row.
 */
package com.dradanor.orunningplus.function.bodyComposition

import com.dradanor.orunningplus.utils.DecimalFormats
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ProxyProcessStrategy
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.reminder.ViewHelper

import java.util.Date

import com.dradanor.orunningplus.utils.DateFormatUtils

open class BodyCompositionHistoryAdapter(layoutResId: Int, data: List<BodyCompositionModel>?) : BaseQuickAdapter<BodyCompositionModel,BaseViewHolder>(layoutResId, data) {

    val themebean: DataColorModel? = ProxyProcessStrategy.dispatcherType4.getColorModel()
    /**
     * Each convert call overwrites this value, so the initial pattern only matters until the first
     * row is bound.
     */
    var dateFormat : String = "HH:mm yyyy-MM-dd"
    val weightValue = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)

    final override fun convert(helper: BaseViewHolder, item: BodyCompositionModel) {

            helper.setText(ViewIds.tv_body_composition_history_time,
                Date(item.time *1000).let {
                    // 0 gives yyyy-MM-dd, 1 gives yyyy-dd-MM and 2 gives MM-dd-yyyy; any other
                    // value, including the default 3, gives dd-MM-yyyy.
                    if (SharedPrefsUtils.getInt("time_format",3) == 0){dateFormat="HH:mm yyyy-MM-dd"}else if (SharedPrefsUtils.getInt("time_format",3) == 1){dateFormat="HH:mm yyyy-dd-MM"}else if (SharedPrefsUtils.getInt("time_format",3) == 2){dateFormat="HH:mm MM-dd-yyyy"}else{dateFormat="HH:mm dd-MM-yyyy"}
                    DateFormatUtils.formatDate(dateFormat, it)
                })

        val  weightUnitByLanguage = when (weightValue) {
            1 -> "lbs/㎡"
            2 -> "st/㎡"
            else -> "kg/㎡"
        }

        // 2.2045856 converts kg to lb; a stone holds 14 lb
        val bmi = when (weightValue){
            // Example: a bmi of 20.0 times 2.2045856 is about 44.09, which rounds to "44.1".
            1 -> ViewHelper.floatToString(DecimalFormats.round((item.bmi * 2.2045856f),"0.0"))
            2 -> {
                val pounds = item.bmi * 2.2045856f
                // Continuing the example, 44.09 % 14 ≈ 2.09 is the pounds left over, and (44.09 −
                // 2.09) / 14 = 3 is the whole-stone count. A remainder within ±9 takes scale 10
                // with "0.0"; any other remainder takes scale 100 with "0.00".
                val remainder = pounds % 14
                ViewHelper.floatToString(
                    if (!(remainder.toString().toFloat() > 9.0f) && !(remainder.toString().toFloat() < -9.0f))
                        ViewHelper.formatStones(remainder, 10, (pounds - remainder) / 14, "0.0")
                    else
                        ViewHelper.formatStones(remainder, 100, (pounds - remainder) / 14, "0.00")
                )
            }
            else -> ViewHelper.floatToString(DecimalFormats.round((item.bmi),"0.0"))
        }
        // The formatted text is parsed back with toFloat, which throws NumberFormatException if
        // the string is not numeric.
        helper.setText(ViewIds.tv_body_bmi_value, "${bmi.toFloat()}${weightUnitByLanguage}")

        helper.setText(ViewIds.tv_body_fat_value, "${item.bodyFatRate}%")
        helper.setText(ViewIds.tv_body_muscle_value, "${item.muscleRate}%")


        // Theme colours apply only when globalTextColor is set. Every label shares grayTextColor,
        // and parseColorOrDefault is used for each value.
        if (themebean?.globalTextColor!=null){
            helper.setTextColor(ViewIds.tv_body_bmi_value,CommonUtils.parseColorOrDefault(themebean?.grayTextColor))
            helper.setTextColor(ViewIds.tv_body_fat_value,CommonUtils.parseColorOrDefault(themebean?.grayTextColor))
            helper.setTextColor(ViewIds.tv_body_muscle_value,CommonUtils.parseColorOrDefault(themebean?.grayTextColor))
            helper.setTextColor(ViewIds.tv_sport_pace,CommonUtils.parseColorOrDefault(themebean?.grayTextColor))
            helper.setTextColor(ViewIds.tv_body_fat,CommonUtils.parseColorOrDefault(themebean?.grayTextColor))
            helper.setTextColor(ViewIds.tv_body_bmi,CommonUtils.parseColorOrDefault(themebean?.grayTextColor))
            helper.setTextColor(ViewIds.tv_body_composition_history_time,CommonUtils.parseColorOrDefault(themebean?.grayTextColor))
            helper.setBackgroundColor(ViewIds.ll_running, CommonUtils.parseColorOrDefault(themebean?.homeCellBackColor) )
        }


    }
}
