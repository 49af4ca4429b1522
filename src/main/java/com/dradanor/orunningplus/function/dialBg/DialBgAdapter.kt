/*
 * Binds each preview URL to a grid cell by optionally painting the cell with the nav background
 * color and then loading the image with Glide. Loading uses the wallpaper disk-cache strategy and
 * falls back to dial_select_icon when it fails. The theme model is read once when the adapter is
 * built, so later theme changes do not affect cells bound afterwards.
 */
package com.dradanor.orunningplus.function.dialBg

import android.graphics.Color
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.utils.GeoLogUtils

import g1.GlideOptions

@Suppress("DEPRECATION")
class DialBgAdapter(layoutResId: Int, data: ArrayList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
   val themeColor = GeoLogUtils.getColorModel()
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.let { h ->
            val ivDialBg = h.getView(ViewIds.img_dial_bg_item_icon) as ImageView

            // The cell is painted only when globalTextColor is set; an empty navBackColor gives
            // the white resource color.
            if (themeColor?.globalTextColor != null) {
                h.setBackgroundColor(
                    ViewIds.ll_dial_bg_item,
                    if (themeColor?.navBackColor.isNullOrEmpty()) {
                        h.itemView.context.resources.getColor(R.color.white)
                    } else {
                        Color.parseColor(themeColor?.navBackColor)
                    }
                )
            }
            val context = AppContextHolder.getContext()
            // Loads through the application context, so the request follows the app's lifecycle
            // rather than the activity's.
            Glide.with(context)
                .load(item)
                .skipMemoryCache(false)
                .diskCacheStrategy(GlideOptions.WALLPAPER)
                .error(DrawableIds.dial_select_icon)
                .into(ivDialBg)

        }
    }
}
