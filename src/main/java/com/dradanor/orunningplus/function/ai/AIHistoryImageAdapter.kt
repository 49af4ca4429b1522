/*
 * Binds each AIImageBean to a grid cell. It loads the bean's image file into one ImageView with
 * Glide, and shows a second ImageView as a selection marker: showSelect controls whether the
 * marker is visible, and the bean's isSelect flag picks its icon.
 */
package com.dradanor.orunningplus.function.ai

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AIHistoryImageAdapter(layoutResId: Int, data: MutableList<AIImageBean>) :
    BaseQuickAdapter<AIImageBean, BaseViewHolder>(layoutResId, data) {

    /**
     * This is read only when a cell is bound, so after changing it the caller must call a notify
     * method before already-bound cells show or hide the marker.
     */
    var showSelect = false
    override fun convert(holder: BaseViewHolder?, item: AIImageBean?) {
        holder?.apply {
            val imgIv = getView<ImageView>(ViewIds.img_ai_iv)
            val imageSelectIv = getView<ImageView>(ViewIds.img_ai_image_select)
            imageSelectIv.visibility = if(showSelect) View.VISIBLE else View.GONE

            item?.let {
                // Clears the drawable left from the holder's previous bean so it does not show
                // while the new load runs. DiskCacheStrategy.NONE keeps no disk copy, so every
                // rebind reads the file again.
                imgIv.setImageDrawable(null)
                Glide.with(OSportApplication.appContext)
                    .load(item.imageFile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgIv)

                // The icon is set even while the marker is hidden, so turning showSelect on shows
                // the current state at once.
                imageSelectIv.setImageResource(if (item.isSelect) DrawableIds.icon_ok else DrawableIds.icon_unselect)
            }
        }
    }
}
