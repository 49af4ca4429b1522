package com.dradanor.orunningplus.function.jaldeLor

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.b
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.JaldeLorBackgroundBean

import imagecache.CachePolicy

/**
 * Binds each background bean to a thumbnail and a selection checkmark.
 */
class JaldeLorBackgroundAdapter(layoutResId: Int, data: MutableList<JaldeLorBackgroundBean>?) :
    com.chad.library.adapter.base.BaseQuickAdapter<JaldeLorBackgroundBean, BaseViewHolder>(
        layoutResId, data
    ) {
    override fun convert(helper: BaseViewHolder, item: JaldeLorBackgroundBean?) {
        val ivBackground = helper.getView(ViewIds.iv_img_theme_color) as ImageView
         val checkedImageView=helper.getView(ViewIds.img_theme_color_checked) as ImageView
        // Visibility is set in both cases because recycled rows keep whatever the previous item
        // left.
        if (item?.isSelect() == true) checkedImageView.visibility= View.VISIBLE
        else checkedImageView.visibility =View.GONE




        // The built-in entry loads a bundled drawable; other entries load from their image path.
        // Each uses its own cache policy.
        if (item?.isDefault() == true){
            b.b(AppContextHolder.appContext)
                .b(AppContextHolder.appContext)
                .d(DrawableIds.quote_background_image_0)
                .f(com.dradanor.orunningplus.DrawableIds.today_quote_searching)
                .b()
                .e(CachePolicy.BUNDLED_IMAGE)
                .q(true)
                .B(ivBackground)
            helper.addOnClickListener(ViewIds.img_theme_color_checked,ViewIds.rl_clocks)
        }else if (item != null) {
            b.b(AppContextHolder.appContext)
                .b(AppContextHolder.appContext)
                .e(item?.getImagePath())
                .f(com.dradanor.orunningplus.DrawableIds.today_quote_searching)
                .b()
                .e(CachePolicy.FILE_IMAGE)
                .B(ivBackground)
            helper.addOnClickListener(ViewIds.img_theme_color_checked,ViewIds.rl_clocks)
        }

    }
}
