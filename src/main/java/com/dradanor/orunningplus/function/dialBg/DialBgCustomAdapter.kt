/*
 * Binds stored custom dial models to cells that show the dial image and edit and delete buttons.
 * Both buttons are registered as child click targets, so the host's child-click listener gets the
 * tapped view and position. Cell background and edit-button text color come from the theme model
 * read once at construction. The image comes from the model's imagePath, with the memory cache
 * skipped on every bind.
 */
package com.dradanor.orunningplus.function.dialBg

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils

import g1.GlideOptions

@Suppress("DEPRECATION")
/*自定义表盘适配器*/
class DialBgCustomAdapter(layoutResId: Int, data: List<ZdDialModel>) :
    BaseQuickAdapter<ZdDialModel, BaseViewHolder>(layoutResId, data) {
   val themeColor = GeoLogUtils.getColorModel()
    override fun convert(helper: BaseViewHolder?, item: ZdDialModel?) {
        helper?.let { h ->
            val ivDialBg = h.getView(ViewIds.img_dial_bg_item_custom_icon) as ImageView
            // Without these registrations, taps on edit or delete would never reach the adapter's
            // child-click listener.
            h.addOnClickListener(ViewIds.tv_dial_bg_custom_item_edit)
            h.addOnClickListener(ViewIds.tv_dial_bg_custom_item_delete)
            val llDialBgItem = h.getView(ViewIds.ll_dial_bg_item_custom) as LinearLayout
            // A missing theme model or field gives "#96a2b0", while an empty string gives white.
            val itemBackColor = themeColor?.homeCellBackColor ?: "#96a2b0"
            llDialBgItem.setBackgroundColor(
                if (itemBackColor.isEmpty()) Color.WHITE else Color.parseColor(itemBackColor)
            )
            // An empty or missing globalTextColor makes the edit text white.
            h.setTextColor(ViewIds.tv_dial_bg_custom_item_edit,
                if (themeColor?.globalTextColor.isNullOrEmpty()) {
                    Color.WHITE
                } else {
                    Color.parseColor(themeColor?.globalTextColor)
                })
            val context = AppContextHolder.getContext()
            // A null model loads a null path, so the error drawable is shown; disk caching follows
            // GlideOptions.CUSTOM_DIAL.
            Glide.with(context)
                .load(item?.imagePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(GlideOptions.CUSTOM_DIAL)
                .error(DrawableIds.dial_select_icon)
                .into(ivDialBg)
        }
    }
}
