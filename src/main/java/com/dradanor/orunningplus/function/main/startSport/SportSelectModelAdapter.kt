/*
 * Binds each SportItemBean to a list row: it sets the name, sets the icon, shows the GPS badge
 * only for GPS-flagged items, and applies theme colors. An icon given as a String is loaded
 * through Glide with the walking drawable as placeholder and error image. An icon given as an Int
 * is used as a drawable resource. The theme is read once, when the adapter is created.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger

import glide.GlideOptions

import java.util.ArrayList

import app.listeners.SportItemBean

open class SportSelectModelAdapter(layoutResId: Int, data: ArrayList<SportItemBean>?) : BaseQuickAdapter<SportItemBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Read once at construction, so a theme change reaches rows only after a new adapter is built.
     */
    val themeColor: DataColorModel? = AppLogger.themeManager.colorModel

    override fun convert(helper: BaseViewHolder, item: SportItemBean) {
        helper.setText(ViewIds.sport_type_tv, item.name)
        val imageView = helper.getView(ViewIds.sport_icon_iv) as ImageView
        when (val image = item.image) {
            is String -> {
                val context = OSportApplication.appContext
                // The walking drawable stands in while loading and whenever the load fails.
                Glide.with(context).load(image).skipMemoryCache(false).diskCacheStrategy(GlideOptions.diskCacheStrategy).placeholder(
                    DrawableIds.sport_walking
                ).error(DrawableIds.sport_walking).into(imageView)
            }
            is Int -> {
                helper.setImageResource(ViewIds.sport_icon_iv, image)
            }
        }
        val imageViewGps = helper.getView(ViewIds.sport_gps_icon_iv) as ImageView
        imageViewGps.visibility = if (item.isGps) View.VISIBLE else View.GONE

        // 非黑色主题时给 GPS 图标着色
        if (item.isGps && themeColor?.themeName != "black") {
            imageViewGps.setColorFilter(
                Color.BLACK
            )
        }
        // Theme colors apply only when globalTextColor is set. A null or empty color string falls
        // back to white; any other string must be parseable by Color.parseColor.
        if ((themeColor?.globalTextColor != null)) {

            val grayTextColor = themeColor?.grayTextColor
            helper.setTextColor(
                ViewIds.sport_type_tv,
                if (grayTextColor != "" && !TextUtils.isEmpty(grayTextColor)) Color.parseColor(grayTextColor) else Color.WHITE
            )

            val homeCellBackColor = themeColor?.homeCellBackColor
            helper.setBackgroundColor(
                ViewIds.rl_sport_type_mode,
                if (homeCellBackColor != "" && !TextUtils.isEmpty(homeCellBackColor)) Color.parseColor(homeCellBackColor) else Color.WHITE
            )

        }
    }
}
