/*
 * Binds LocalDialModel entries into image cells for the horizontal rows of CategoriesAdapter. Each
 * bind logs the preview path and hands it to Glide, which shows reminder_delete when the load
 * fails.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.bumptech.glide.Glide

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import app.debug.BleLogHelper

/**
 * Each cell shows one dial preview loaded from dialPreviewPath.
 */
class CategoriesChildAdapter(layoutResId: Int, data: MutableList<LocalDialModel>?) :
    BaseQuickAdapter<LocalDialModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder?, item: LocalDialModel) {
        if (holder != null) {
            val img = holder.getView<ImageView>(ViewIds.dial_img_iv)

            BleLogHelper.logTwoStrings("DialAdapter ", item.dialPreviewPath)
            // The application context ties the image load to the application's lifecycle rather
            // than to the hosting screen.
            val context = AppContextHolder.getAppContext()
            Glide.with(context).load(item.dialPreviewPath).error(DrawableIds.reminder_delete).into(img)
        }
    }
}
