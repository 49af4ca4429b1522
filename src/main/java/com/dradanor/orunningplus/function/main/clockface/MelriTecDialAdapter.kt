/*
 * Binds each MelriTec dial entry to a list row: clicks on the start button and the dial card go to
 * the adapter's child-click handling, and the preview image is loaded with Glide, which shows
 * reminder_delete when loading fails.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.DialMelriTecBean
import textutils.StringUtils
import java.util.ArrayList

class MelriTecDialAdapter(layoutResId: Int, data: ArrayList<DialMelriTecBean.DataBean>) : BaseQuickAdapter<DialMelriTecBean.DataBean, BaseViewHolder>(
    layoutResId, data
) {
    override fun convert(helper: BaseViewHolder?, bean: DialMelriTecBean.DataBean?) {
        val imgPreview=helper!!.getView(ViewIds.img_watch_face_item_preview) as ImageView
        helper.addOnClickListener(ViewIds.adb_start, ViewIds.card_dial_item)
        if(bean != null) {
            var imgUrl = bean.imgUrl!!
            if (!(StringUtils.startsWith(imgUrl, "https",false))){
                imgUrl="https"+imgUrl.subSequence(4,imgUrl.length)
            }
            val mContext = AppContextHolder.getAppContext()
            Glide.with(mContext).load(imgUrl).error(DrawableIds.reminder_delete).into(imgPreview)
        }

    }
}
