/*
 * Binds each DialSelectItem to a row: an optional icon resource, a background image loaded with
 * Glide, and an edit button shown only for dialType 1. The background comes from the item's
 * preview path when it has one, and otherwise from a drawable chosen by screen type. Screen type
 * is read from the first ZdDialInfoModel in Realm, which is created with defaults if none exists,
 * and is forced to 0 when the crp_device_pair preference is true. Type 0 shows images uncropped
 * and any other type circle-crops them. The edit button is registered for the adapter's
 * child-click handling.
 */
package com.dradanor.orunningplus.function.dialSelect

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import dao.ZdDialInfoDao
import app.database.RealmDatabase
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.realm.kotlin.ext.query
import res.StringRes

class DialSelectAdapter(layoutResId: Int, data: ArrayList<DialSelectItem>) :
    BaseQuickAdapter<DialSelectItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DialSelectItem?) {
        GeoLogUtils.dispatcherType4.getColorModel()
        helper?.let { viewHolder ->

            val ivPreview: ImageView =
                viewHolder.getView(ViewIds.img_dial_select_item_icon)
            // A null item or a zero resource leaves the icon view unchanged.
            val previewRes = item?.dialIconRes ?: 0
            if (previewRes != 0) {
                viewHolder.setImageResource(
                    ViewIds.img_dial_select_item_icon,
                    previewRes
                )
            }

            val ivBg: ImageView =
                viewHolder.getView(ViewIds.dial_design_item_bg)

            // the stored dial info, created when none exists yet
            val zdDialInfoModel = RealmDatabase.db.query<ZdDialInfoModel>().first().find()
                ?: ZdDialInfoDao.createDefault(RealmDatabase.db)
            var screenType = zdDialInfoModel.screenType
            if (SharedPrefsUtils.getBoolean("crp_device_pair", false)) {
                screenType = 0
            }

            // Screen type 0 uses the scale background and any other type uses the round gray one.
            // The chosen drawable is both the fallback image and the placeholder.
            val round = DrawableIds.dial_design_scale_item_bg_gif.takeIf { screenType == 0 } ?: DrawableIds.dial_design_round_dial_gray_bg_gif

            // With a preview path, the icon is hidden and the image is loaded with no disk cache
            // but with the memory cache.
            if (item?.dialPreviewPath.isNullOrEmpty().not()) {
                ivPreview.visibility = View.GONE
                GeoLogUtils.loge("加载的地址：${item?.dialPreviewPath}")
                if (screenType == 0) {
                    Glide.with(OSportApplication.contextHolder)
                        .load(item?.dialPreviewPath)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(round).into(ivBg)
                } else {
                    Glide.with(OSportApplication.contextHolder)
                        .load(item?.dialPreviewPath)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .circleCrop()
                        .placeholder(round).into(ivBg)
                }
            } else {
                // Without a path, the background drawable is loaded with the memory cache skipped
                // and DATA disk caching, and the icon is shown on top of it.
                if (screenType == 0) {
                    Glide.with(OSportApplication.contextHolder)
                        .load(round)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(round).into(ivBg)
                } else {
                    Glide.with(OSportApplication.contextHolder)
                        .load(round)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .circleCrop()
                        .placeholder(round).into(ivBg)
                }
                ivPreview.visibility = View.VISIBLE
            }

            // A null item also counts as not 1, so its edit controls are hidden.
            if (item?.dialType != 1) {
                viewHolder.setVisible(ViewIds.tv_dial_select_item_edit, false)
                viewHolder.setVisible(ViewIds.iv_dial_design_scale_item_bg, false)
            } else {
                viewHolder.setVisible(ViewIds.tv_dial_select_item_edit, true)
                viewHolder.setVisible(ViewIds.iv_dial_design_scale_item_bg, true)
                viewHolder.setText(
                    ViewIds.tv_dial_select_item_edit,
                    StringRes.reminders_edit
                )
                // Registering the view id routes taps on the edit button to the adapter's
                // child-click listener.
                viewHolder.addOnClickListener(ViewIds.tv_dial_select_item_edit)
            }
        }

    }

}
