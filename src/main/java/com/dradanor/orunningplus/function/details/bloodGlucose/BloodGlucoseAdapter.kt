/*
 * Binds each blood glucose reading to a list row, showing its time as HH:mm and its value
 * formatted to one decimal and followed by the unit. Both texts are recoloured from the theme's
 * color model, but only when that model has a global text colour. Null items are skipped.
 */
package com.dradanor.orunningplus.function.details.bloodGlucose

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import java.util.Date
import res.StringRes

class BloodGlucoseAdapter(layoutResId: Int, data: List<BloodGlucoseModel?>) :
    BaseQuickAdapter<BloodGlucoseModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Read once, when the adapter is constructed, and then shared by every row it binds.
     */
    val colorModel: DataColorModel? = GeoLogUtils.dispatcherType4.colorModel

    override fun convert(helper: BaseViewHolder?, item: BloodGlucoseModel?) {
        if (item == null) {
            return
        }

        // The stored time is multiplied by 1000 because Date takes milliseconds. For example, 3600
        // becomes 3600000 ms.
        helper?.setText(com.dradanor.orunningplus.ViewIds.tv_bloodglucose_time, DateUtils.formatDate("HH:mm", Date(item.time*1000)))
        val bloodGlucose = item.bloodGlucose
        // The value is formatted with the pattern "0.0", then a space and the localized unit
        // string are appended.
        helper?.setText(com.dradanor.orunningplus.ViewIds.tv_bloodglucose_data,
            com.dradanor.orunningplus.utils.DecimalFormats.round(bloodGlucose, "0.0").toString() + " " + OSportApplication.contextHolder
                .getString(StringRes.blood_glucose_unit))

        //变更主题色
        if (colorModel?.globalTextColor != null) {
            // An empty or null colour string falls back to white. Any other value is parsed as a
            // colour string.
            helper?.setTextColor(
                com.dradanor.orunningplus.ViewIds.tv_bloodglucose_time,
                if ("" == colorModel.globalTextColor || TextUtils.isEmpty(
                        colorModel.globalTextColor
                    )
                ) Color.WHITE else Color.parseColor(colorModel.globalTextColor!!)
            )

            // The value text uses grayTextColor rather than globalTextColor, with the same
            // fallback to white when it is empty or null.
            helper?.setTextColor(
                com.dradanor.orunningplus.ViewIds.tv_bloodglucose_data,
                if ("" == colorModel.grayTextColor || TextUtils.isEmpty(colorModel.grayTextColor)) Color.WHITE else Color.parseColor(
                    colorModel.grayTextColor!!
                )
            )
        }

    }
}
