/*
 * A BaseQuickAdapter that binds each DataPathCheckedBean to a row. The check-mark image is shown
 * only when isSelete is true. imagePath is loaded into the icon with Glide with no disk cache, and
 * connect_searching is shown if loading fails.
 */
package com.dradanor.orunningplus.function.themeColor

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DisplaySetThemeAdapter(layoutResId: Int, data: List<DataPathCheckedBean>) :
    BaseQuickAdapter<DataPathCheckedBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: DataPathCheckedBean?) {
        val iv_ImgIcon =
            helper!!.getView(ViewIds.iv_img_theme_color) as ImageView
        val iv_img_theme_color_checked =
            helper?.getView(ViewIds.img_theme_color_checked) as ImageView
        // A null item counts as not selected, so the check mark is hidden.
        if ((item?.isSelete ?: false) == true) {
            helper?.setVisible(ViewIds.img_theme_color_checked, true)
        } else {
            helper?.setVisible(ViewIds.img_theme_color_checked, false)
        }
        if (item != null) {
            val context = OSportApplication.contextHolder.appContext
            // Uses the application context, so the load is not tied to an activity lifecycle;
            // skipping the disk cache means a changed file at the same path is read again.
            Glide.with(context).load(item.imagePath)
                .error(DrawableIds.connect_searching)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_ImgIcon)
            // Registered only for non-null items; clicks on the check mark or rl_clocks reach the
            // adapter's child click listener.
            helper?.addOnClickListener(ViewIds.img_theme_color_checked,ViewIds.rl_clocks)
        }

    }

}
