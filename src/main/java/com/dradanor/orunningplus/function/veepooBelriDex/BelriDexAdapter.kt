/*
 * Shows each BelriDexModelItem as a list row by putting its icon resource and type label into the
 * row's image and text views. The label takes the theme's global text colour, which is read once
 * when the adapter is built.
 */
package com.dradanor.orunningplus.function.veepooBelriDex

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import app.belridex.BelriDexModelItem

class BelriDexAdapter(layoutResId: Int, data: MutableList<BelriDexModelItem>): BaseQuickAdapter<BelriDexModelItem, BaseViewHolder>(layoutResId, data) {
    val themeColor: DataColorModel? = AppLogger.themeHolder.getThemeColor()

    override fun convert(helper: BaseViewHolder?, item: BelriDexModelItem?) {
        helper?.setImageResource(ViewIds.iv_manual_type, item!!.SelectRecuseId)
        helper?.setText(ViewIds.tv_manual_type, item!!.ModelTypeStr)
        // Colouring is skipped when there is no theme or no global text colour. An empty colour
        // string falls back to white, and any other string goes to Color.parseColor, which throws
        // on a string it can't parse.
        if (themeColor?.globalTextColor != null && helper != null)
            helper.setTextColor(
                ViewIds.tv_manual_type,
                if (themeColor?.globalTextColor == "" || TextUtils.isEmpty(themeColor?.globalTextColor)) ContextCompat.getColor(helper.itemView.context, R.color.white) else Color.parseColor(themeColor?.globalTextColor)
            )
    }
}
