/*
 * Binds each AIImageBean to a list cell by loading its imageFile into one ImageView with Glide,
 * using the application context.
 */
package com.dradanor.orunningplus.function.ai

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds

class AIImageAdapter(layoutResId: Int, imageLists: MutableList<AIImageBean>) :
    BaseQuickAdapter<AIImageBean, BaseViewHolder>(layoutResId, imageLists) {

    override fun convert(holder: BaseViewHolder?, item: AIImageBean?) {
        holder?.apply {
            val imgIv = getView<ImageView>(ViewIds.ai_img_iv)

            // A null item is not skipped; it passes a null model to Glide's load call.
            Glide.with(OSportApplication.appContext)
                .load(item?.imageFile)
                .into(imgIv)
        }
    }
}
