/*
 * Binds each background entry to a grid cell and shows a checkmark only on the selected entry. The
 * built-in entry loads a bundled drawable, and other entries load their imagePath through Glide.
 * Every non-null entry registers its checkmark and rl_clocks views as clickable children, so their
 * taps reach the item-child listener set by the activity.
 */
package com.dradanor.orunningplus.function.jaldeLor

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.JaldeLorBackgroundBean


class JaldeLorBackgroundAdapter(layoutResId: Int, data: MutableList<JaldeLorBackgroundBean>?) :
    com.chad.library.adapter.base.BaseQuickAdapter<JaldeLorBackgroundBean, BaseViewHolder>(
        layoutResId, data
    ) {
    override fun convert(helper: BaseViewHolder, item: JaldeLorBackgroundBean?) {
        val ivBackground = helper.getView<ImageView>(ViewIds.iv_img_theme_color)
         val checkedImageView=helper.getView<ImageView>(ViewIds.img_theme_color_checked)
        // A null item counts as unselected and hides the checkmark.
        if (item?.isSelect == true) checkedImageView.visibility= View.VISIBLE
        else checkedImageView.visibility =View.GONE




        if (item?.isDefault == true){
            // The bundled image skips both the memory and the disk cache, so every bind decodes it
            // again.
            Glide.with(AppContextHolder.appContext)
                .load(DrawableIds.quote_background_image_0)
                .placeholder(com.dradanor.orunningplus.DrawableIds.today_quote_searching)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivBackground)
            // Without this registration, taps on these two views would not reach the activity's
            // item-child listener.
            helper.addOnClickListener(ViewIds.img_theme_color_checked,ViewIds.rl_clocks)
        }else if (item != null) {
            // The original image data is cached on disk, so a rebind skips the source read. The
            // placeholder stays visible if the path is null or the load fails.
            Glide.with(AppContextHolder.appContext)
                .load(item?.imagePath)
                .placeholder(com.dradanor.orunningplus.DrawableIds.today_quote_searching)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(ivBackground)
            helper.addOnClickListener(ViewIds.img_theme_color_checked,ViewIds.rl_clocks)
        }

    }
}
