/*
 * Binds each sport type entry to a grid cell, setting its name and icon and colouring the name
 * from the theme.
 */
package com.dradanor.orunningplus.function.main.ixbeBex

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportLimitTypeBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

class LimitStartSportTypeAdapter(layoutId: Int, list: ArrayList<SportLimitTypeBean>?) :
    BaseQuickAdapter<SportLimitTypeBean,
            BaseViewHolder>(layoutId, list) {
    /**
     * The reference is taken once, when the adapter is built.
     */
    private val colorModel = GeoLogUtils.dispatcherType4.colorModel

    override fun convert(helper: BaseViewHolder?, item: SportLimitTypeBean) {
        helper?.setIsRecyclable(false)
        if (helper != null) {
            helper.setText(ViewIds.tv_limit_sport_type, item.text)
            val textView: ThemeTextView = helper.getView(ViewIds.tv_limit_sport_type)
            helper.setBackgroundRes(ViewIds.iv_limit_sport_type, item.image)
            textView.text = item.text
            // Only a non-null global text colour recolours the text. An empty one paints it white,
            // and a null one leaves the layout colour.
            if (colorModel?.globalTextColor != null) {
                val textColor = colorModel?.globalTextColor
                textView.setTextColor(
                    if (!textColor.isNullOrEmpty()) Color.parseColor(textColor) else Color.WHITE
                )
            }
        }

    }
}
