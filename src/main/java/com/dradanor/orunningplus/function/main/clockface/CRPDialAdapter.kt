/*
 * Binds watch-face store entries into cells. Each cell loads its preview image through Glide from
 * an https URL, and registers its start button and card as child-click targets for the host's
 * listener.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.bumptech.glide.Glide

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds

class CRPDialAdapter(layoutResId: Int, list: MutableList<CRPWatchFaceStoreInfo.WatchFaceBean>?) :
    BaseQuickAdapter<CRPWatchFaceStoreInfo.WatchFaceBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder?, item: CRPWatchFaceStoreInfo.WatchFaceBean?) {
        val img = holder!!.getView<ImageView>(ViewIds.img_watch_face_item_preview)
        holder.addOnClickListener(ViewIds.adb_start, ViewIds.card_dial_item)
        item?.let {
            // preview must be non-null, because !! throws otherwise.
            var url = it.preview!!
            // Replaces the leading "http" with "https" when the preview URL is not https yet
            if (!url.startsWith("https")) {
                url = "https" + url.subSequence(4, url.length)
            }

            val context = AppContextHolder.getAppContext()
            Glide.with(context).load(url).error(DrawableIds.reminder_delete).into(img)
        }
    }

}
