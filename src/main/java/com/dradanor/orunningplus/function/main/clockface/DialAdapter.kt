/*
 * Binds each LocalDialModel to a list row. Glide loads the model's preview path through the
 * application context and shows reminder_delete if the load fails. The adb_start and
 * card_dial_item child views are registered for clicks, so the adapter's child-click listener
 * receives them.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils

class DialAdapter(layoutResId: Int, data: ArrayList<LocalDialModel>) :
    BaseQuickAdapter<LocalDialModel, BaseViewHolder>(layoutResId, data) {

    /**
     * A null item leaves the row as it was, with no image loaded and no clicks registered.
     */
    override fun convert(helper: BaseViewHolder, item: LocalDialModel?) {
        item?.let { model ->
            val imageView = helper.getView<ImageView>(ViewIds.img_watch_face_item_preview)
            GeoLogUtils.logError("DialAdapter " + model.dialPreviewPath)
            OSportApplication.getAppContext().let {
                Glide.with(it)
                    .load(model.dialPreviewPath)
                    .error(DrawableIds.reminder_delete)
                    .into(imageView)

            }
                helper.addOnClickListener(ViewIds.adb_start, ViewIds.card_dial_item)

        }
    }
}
