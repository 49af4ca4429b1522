/*
 * Binds each blood-pressure reading to a list row, showing its time and a systolic/diastolic pair
 * such as 120 and 80 rendered as "120/80". The theme colors are read once when the adapter is
 * built and then applied to every row.
 */
package com.dradanor.orunningplus.function.details.bpDeatails

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import java.util.ArrayList
import java.util.Date

open class BPDetailsAdapter(layoutResId: Int, data: MutableList<BPModel>) :  BaseQuickAdapter<BPModel, BaseViewHolder>(layoutResId, data) {
    /**
     * This is read only at construction, so a theme change after the adapter is created does not
     * reach existing rows.
     */
    val themeColor: DataColorModel? = AppLogger.dispatcherType4.getColorModel()

    /**
     * It is declared final so subclasses of this open adapter cannot replace the row binding.
     */
    final override fun convert(helper: BaseViewHolder, item: BPModel) {
        // item time is in seconds
        helper.setText(ViewIds.tv_bp_time, DateUtils.formatTime(Date(item.getTime() * 1000)))
        helper.setText(ViewIds.tv_bp_data, item.getSbp().toString() + "/" + item.getDbp().toString())
        // Colors are applied only when a global text color exists. Both the time and the value use
        // grayTextColor, falling back to white when it is null or empty.
        if (themeColor?.globalTextColor != null) {
            helper.setTextColor(
                ViewIds.tv_bp_time,
                if (themeColor?.grayTextColor == "" || TextUtils.isEmpty(
                        themeColor?.grayTextColor
                    )
                ) Color.WHITE else Color.parseColor(themeColor?.grayTextColor)
            )
            helper.setTextColor(
                ViewIds.tv_bp_data,
                if (themeColor?.grayTextColor == "" || TextUtils.isEmpty(
                        themeColor?.grayTextColor
                    )
                ) Color.WHITE else Color.parseColor(themeColor?.grayTextColor)
            )
        }
    }
}
