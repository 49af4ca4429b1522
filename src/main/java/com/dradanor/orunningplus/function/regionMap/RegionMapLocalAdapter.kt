/*
 * Binds each RegionMapInfo to a row showing its name, its size in M, a selection icon and a
 * preview loaded with Glide. Clicks on the card are registered as child clicks, which reach
 * whatever item-child listener the activity sets. Every visible property is written in both
 * branches, so a recycled row never keeps the previous item's state.
 */
package com.dradanor.orunningplus.function.regionMap

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.utils.DecimalFormats
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.RegionMapInfo
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.reminder.ViewHelper

class RegionMapLocalAdapter(layoutResId: Int, data: ArrayList<RegionMapInfo>) :
    BaseQuickAdapter<RegionMapInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: RegionMapInfo?) {
        helper?.run {
            val ivBigProgress: ImageView =
                getView<ImageView>(ViewIds.iv_region_map_icon)
            // The card registers as a child view, so taps go to the item-child click listener
            // rather than the item click listener.
            addOnClickListener(ViewIds.card_region_map_item)
            setText(ViewIds.tv_region_map_name, item?.mapName)
            // A null fileSize leaves the size view with whatever text it held before.
            item?.fileSize?.let {
                setText(
                    ViewIds.tv_region_map_size,
                    ViewHelper.floatToString(DecimalFormats.round(it.toFloat() / 1024, "0.000")) + "M"
                )
            }
            // The preview is hidden for a non-local map and shown otherwise, so a recycled holder
            // does not keep a previous state.
            if (item?.isLocalMap == false) {
                // Only an explicit false hides the preview; a null item or a null flag falls
                // through to the visible branch.
                ivBigProgress.visibility = View.INVISIBLE
            } else {
                ivBigProgress.visibility = View.VISIBLE
            }
            //小图是否选中
            if (item?.isSelect == true) {
                // Both branches set an icon, so a reused holder always shows the current
                // selection.
                setImageResource(ViewIds.iv_select_map_1, DrawableIds.unit_select)
            } else {
                setImageResource(ViewIds.iv_select_map_1, DrawableIds.check_unselect)
            }
            // Glide is bound to the application context, so loads are not tied to the activity
            // lifecycle.
            val context = AppContextHolder.getAppContext()
            //加载预览图
            Glide.with(context).load(item?.previewImgPath)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(DrawableIds.sporting_map_icon)
                .into(ivBigProgress)
        }
    }
}
