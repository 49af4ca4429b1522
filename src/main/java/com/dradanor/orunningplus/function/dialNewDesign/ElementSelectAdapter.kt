/*
 * Binds each ElementItem to a grid cell: the icon depends on the item's selected flag, the title
 * is set as the name, and the name is colored from the app theme when the theme gives a text
 * color.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.utils.ThemeSettings

/**
 * @Description "元素列表Adapter"
 */
class ElementSelectAdapter(layoutResId: Int, data: ArrayList<ElementItem>) :
    BaseQuickAdapter<ElementItem, BaseViewHolder>(layoutResId, data) {
    /**
     * Read once, when the adapter is built, so every cell uses the same theme model.
     */
    private val themeColor = ThemeSettings.getColorModel()
    override fun convert(holder: BaseViewHolder?, item: ElementItem?) {
        item?.let {
            val res =
                if (it.selected) item.selectedIcon else item.unselectedIcon
            holder?.setImageResource(com.dradanor.orunningplus.R.id.img_dial_design_element_icon, res)
            holder?.setText(com.dradanor.orunningplus.R.id.tv_dial_design_element_name, item.title)

            // The color is applied only when the theme has a text color; an empty value gives
            // white, and anything else is parsed, e.g. "#FF0000" gives red.
            if (themeColor?.globalTextColor != null){
                holder?.setTextColor(com.dradanor.orunningplus.R.id.tv_dial_design_element_name,
                    if (themeColor?.globalTextColor == "" || TextUtils.isEmpty(themeColor?.globalTextColor)) Color.WHITE else Color.parseColor(
                        themeColor?.globalTextColor
                    ))
            }
        }
    }
}
