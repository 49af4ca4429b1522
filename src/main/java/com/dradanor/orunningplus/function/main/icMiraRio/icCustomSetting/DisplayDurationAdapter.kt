/*
 * Binds each duration label into item_display_duration and bolds the row whose adapter position
 * equals selectedPosition. Setting the field redraws nothing by itself, so whoever changes it must
 * notify the old and new rows.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.R

/** The light-up durations; the row at selectedPosition is shown in bold. */
class DisplayDurationAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_display_duration, data) {

    /**
     * Starts at 0, so the first row is bold until a new index is set.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder?, item: String) {
        // A null holder binds nothing.
        if (holder == null) return
        val text = holder.getView(R.id.tv_display_duration) as TextView
        text.text = item
        text.setTypeface(null, if (holder.adapterPosition == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
    }
}
