/*
 * Binds each SportPushModel to a list item: the iv_sport_push marker shows only for a non-null
 * item with openSwitch set, and the icon at iconUrl is loaded into iv_img_sport_push with Glide,
 * falling back to reminder_delete on error.
 */
package com.dradanor.orunningplus.function.sportPush

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.SportPushModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds

class SportPushAdapter(layoutResId: Int, data: List<SportPushModel>?):BaseQuickAdapter<SportPushModel,BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder?, item: SportPushModel?) {
        val img=holder?.getView<ImageView>(ViewIds.iv_img_sport_push)
        val redImg=holder?.getView<ImageView>(ViewIds.iv_sport_push)
        if (item!=null &&item.openSwitch){
            redImg?.visibility=View.VISIBLE
        }else{
            redImg?.visibility=View.GONE
        }
        img?.run {
            val context = AppContextHolder.appContext
            // Glide is given the application context, so the load is not tied to an activity's
            // lifecycle.
            Glide.with(context).load(item?.iconUrl).error(DrawableIds.reminder_delete).into(this)
        }

    }
}
