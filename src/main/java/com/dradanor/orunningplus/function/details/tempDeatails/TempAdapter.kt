/*
 * Binds one temperature reading per list row, showing its time as hours and minutes and its value
 * with a unit. The value is converted to Fahrenheit when the saved temperature-unit preference is
 * 1. When the theme defines a global text colour, both row texts are recoloured from the theme.
 */
package com.dradanor.orunningplus.function.details.tempDeatails

import android.graphics.Color
import android.text.TextUtils
import com.dradanor.orunningplus.utils.DecimalFormats
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.OneLineHelpers
import res.StringRes
import java.util.ArrayList
import java.util.Date

class TempAdapter(layoutResId: Int, data: ArrayList<TempModel>) :
    BaseQuickAdapter<TempModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Read once when the adapter is built, so a theme change only reaches rows bound by a later
     * adapter instance.
     */
    private val themeColor: DataColorModel? = AppLogger.instance.getColorModel()

    override fun convert(holder: BaseViewHolder?, item: TempModel?) {
        item?.apply {
            holder?.run {
                //时间
                  setText(ViewIds.tv_bp_time, DateUtils.formatDate("HH:mm", Date(item.time * 1000)))
            }
            var tempValue = item.tempValue
            var unit = ComponentUtilsAliases.j(OSportApplication.appContext, StringRes.temp_unit, "getString(...)")
            // Preference value 1 selects Fahrenheit and also replaces the unit text; any other
            // value, including the default 0, keeps the stored value and the first unit text.
            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                // Celsius to Fahrenheit: 36.5 gives 1.8 × 36.5 + 32 = 97.7.
                tempValue = 1.8f * tempValue+32
                unit = OneLineHelpers.f(StringRes.temp_fahrenheit_unit, "getString(...)")
            }
            holder?.run {
                setText(ViewIds.tv_bp_data, "${DecimalFormats.round(tempValue, "0.0")} $unit")
            }

            // The data colour comes from grayTextColor, but this guard checks only
            // globalTextColor; a null or empty colour string falls back to white.
            if (themeColor?.globalTextColor != null) {
                holder?.run {
                    val timeColor = themeColor?.globalTextColor
                    setTextColor(
                        ViewIds.tv_bp_time,
                        if (timeColor != "" && !TextUtils.isEmpty(timeColor)) Color.parseColor(timeColor) else Color.WHITE
                    )
                }
                holder?.run {
                    val dataColor = themeColor?.grayTextColor
                    setTextColor(
                        ViewIds.tv_bp_data,
                        if (dataColor != "" && !TextUtils.isEmpty(dataColor)) Color.parseColor(dataColor) else Color.WHITE
                    )
                }
            }
        }

    }
}
