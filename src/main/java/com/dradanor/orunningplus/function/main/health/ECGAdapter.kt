/*
 * Binds each ECGModel to one list row of a BaseQuickAdapter: an EcgShowView draws the record's
 * samples, and the record time is shown as hours and minutes. Row text colours follow a theme
 * colour model that is read once when the adapter is built, so a later theme change only affects
 * adapters created after it.
 */
package com.dradanor.orunningplus.function.main.health

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.view.ecg.EcgShowView
import java.util.Date

class ECGAdapter constructor(layoutId: Int, data: ArrayList<ECGModel>) :
    BaseQuickAdapter<ECGModel, BaseViewHolder>(layoutId, data) {
    /**
     * Read once at construction; when it is null, rows keep their layout's default text colours.
     */
    private val themeColor: DataColorModel? =
        GeoLogUtils.dispatcherType4.colorModel

    override fun convert(holder: BaseViewHolder?, model: ECGModel?) {
        val TAG = LogTags.TAG
        GeoLogUtils.logDebug("输出dataStrList==" + model)
        if (model != null) {
            holder?.getView<EcgShowView>(ViewIds.esv_main)
                ?.setData(model.ecgDataArr, 0)

            // model.time is multiplied by 1000 to give the milliseconds that Date expects, e.g. 90
            // becomes 90000.
            holder?.setText(
                ViewIds.tv_last_time,
                DateUtils.formatDate("HH:mm", Date(model.time.times(1000)))
            )
        }
        // Both text views get globalTextColor when it is set, and otherwise the imported white
        // resource; nothing is recoloured unless navBackColor is non-null.
        themeColor?.let {
            if (it.navBackColor != null) {
                if (holder != null) {
                    holder.setTextColor(
                        ViewIds.tv_last_time,
                        if (!it.globalTextColor.isNullOrEmpty()) Color.parseColor(
                            it.globalTextColor
                        ) else ContextCompat.getColor(holder.itemView.context, R.color.white)
                    )
                }
                if (holder != null) {

                    holder.setTextColor(
                        ViewIds.tv_ecg,
                        if (!it.globalTextColor.isNullOrEmpty()) Color.parseColor(
                            it.globalTextColor
                        ) else ContextCompat.getColor(holder.itemView.context, R.color.white)
                    )
                }
            }
        }
    }
}
