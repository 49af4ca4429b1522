/*
 * Binds each BreastHistoryTimeModel row in the history list. convert writes the entry's date into
 * tv_breast_history_time, formatted by the saved time_format choice. It colors both text views
 * from a DataColorModel that is read once, when the adapter is built.
 */
package com.dradanor.orunningplus.function.breast

import android.graphics.Color
import android.text.TextUtils
import app.time.TimeFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.BreastHistoryTimeModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

class BreastHistoryAdapter(layoutId: Int, dataList: ArrayList<BreastHistoryTimeModel>) :
    BaseQuickAdapter<BreastHistoryTimeModel, BaseViewHolder>(layoutId, dataList) {
    /**
     * Read once at construction, so a theme change does not reach an adapter that already exists.
     */
    private val colorModel: DataColorModel? = AppLogger.getTab4DataColorModel()



    override fun convert(helper: BaseViewHolder?, item: BreastHistoryTimeModel?) {
        AppLogger.logDebug(item.toString())
        if (item != null) {
            // Read for every bound row; the value, default 3, is an index into
            // TimeFormat.values().
            val timeFormat = SharedPrefsUtils.getInt("time_format", 3)

            var dateStr =  ShareUtils.formatDate(
                item.year,
                item.month,
                item.day,
                TimeFormat.values()[timeFormat]
            )
            helper?.setText(ViewIds.tv_breast_history_time, dateStr)
        }


        // Colors are set even when item is null. With no globalTextColor the views are not
        // recolored, and an empty value gives white.
        if (colorModel?.globalTextColor != null) {

            helper?.setTextColor(
                ViewIds.tv_breast_history_time_describe,
                if (colorModel?.globalTextColor != "" && !TextUtils.isEmpty(
                        colorModel?.globalTextColor as CharSequence?
                    )
                ) {
                    Color.parseColor(colorModel?.globalTextColor)
                } else {
                    Color.WHITE
                }
            )


            helper?.setTextColor(
                ViewIds.tv_breast_history_time,
                if (colorModel?.globalTextColor != "" && !TextUtils.isEmpty(
                        colorModel?.globalTextColor
                    )
                ) {
                    Color.parseColor(colorModel?.globalTextColor)
                } else {
                    Color.WHITE
                }
            )

        }
    }
}
