/*
 * Binds each VEEPOO TUiTheme to a list row: clicks on the start button and the dial card go to the
 * adapter's child-click handling, and the theme's previewUrl is loaded into the preview image with
 * Glide.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.veepoo.protocol.model.TUiTheme
import java.util.ArrayList

class VEEPOODialAdapter (layoutResId: Int, data: ArrayList<TUiTheme>) : BaseQuickAdapter<TUiTheme, BaseViewHolder>(
    layoutResId, data
) {
    override fun convert(helper: BaseViewHolder?, bean: TUiTheme?) {
        val imgPreview=helper!!.getView(ViewIds.img_watch_face_item_preview) as ImageView
        helper.addOnClickListener(ViewIds.adb_start, ViewIds.card_dial_item)
        if(bean != null) {
            val mContext = AppContextHolder.getAppContext()
            // previewUrl is used as given, and a failed load shows reminder_delete instead.
            Glide.with(mContext).load(bean.previewUrl).error(DrawableIds.reminder_delete).into(imgPreview)
        }

    }
}
