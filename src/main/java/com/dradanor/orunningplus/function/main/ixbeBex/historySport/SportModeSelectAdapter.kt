/*
 * Binds a sport mode item to a row holding an icon and a name, using selected or unselected
 * artwork depending on the item's flag. The local drawable is set first. When the item uses
 * network images, Glide loads a remote URL from SportResourceLoader's image data and falls back to
 * that same drawable on error, and the name may be replaced from SportResourceLoader's sport map.
 * The text colour comes from the theme colour model.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.historySport

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import glide.GlideOptions

class SportModeSelectAdapter(layoutResId : Int, data : MutableList<SportModelItem?>?): BaseQuickAdapter<SportModelItem?,BaseViewHolder>(layoutResId, data) {
    /**
     * The colour model reference is taken once, when the adapter is built; its globalTextColor is
     * read on every bind.
     */
    val colorModel = AppLogger.type4.colorModel
    override fun convert(holder: BaseViewHolder?, item: SportModelItem?) {
        if (holder != null) {
            val modelIcon = holder.getView(ViewIds.iv_sport_type) as ImageView
            val modelName = holder.getView(ViewIds.tv_sport_type) as TextView
            // A null item throws here because of the !! assertion. The mapped type, as a string,
            // is the key into both URL tables and the name map.
            var id = CommonUtils.mapSportType(item!!.modelType)
            var ids = 0
            if (item.isSelect) {
                holder.setImageResource(ViewIds.iv_sport_type, item.selectRecuseId)
                ids = item.selectRecuseId
            } else {
                holder.setImageResource(ViewIds.iv_sport_type, item.recuseId)
                ids = item.recuseId
            };
            // Stays empty when no image data is loaded or when the table has no entry for this
            // type.
            var url = ""
            val sportPushImageData = SportResourceLoader.imageData
            if (sportPushImageData != null) {
                if (item.isSelect) {
                    url = sportPushImageData.roundSelected[id.toString()] ?: ""
                } else url = sportPushImageData.roundUnSelected[id.toString()] ?: ""

            }
            holder.setText(ViewIds.tv_sport_type, item.modelTypeStr)
            if (item.isNetImg) {
                val appContext = OSportApplication.contextHolder.appContext
                Glide.with(appContext).load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(GlideOptions.CACHE_STRATEGY)
                    .error(ids)
                    .into(modelIcon)
                val sportMap = SportResourceLoader.sportMap
                // When the map has an entry for this type, the returned name is shown and also
                // written back into item.modelTypeStr, so later binds of this item start from that
                // name; otherwise the stored name is shown.
                if (sportMap != null && sportMap.containsKey(id.toString())) {
                    val value = ChildTaskUtils.logAndGet(
                        "运动类型名：", sportMap.get(id.toString()),
                        id, sportMap
                    )
                    modelName.setText(value as String?)
                    item.modelTypeStr = value ?: ""
                } else {
                    modelName.setText(item.modelTypeStr)
                }
            }
        }
        // Applied whether or not the image is remote. A blank colour falls back to
        // white; any other string must be a format Color.parseColor accepts, such as "#FFFFFF", or
        // it throws IllegalArgumentException.
        val globalTextColor = colorModel?.globalTextColor
        if (holder!=null&&globalTextColor != null) {
            val sportTypeStr: String? = globalTextColor
            holder.setTextColor(
                ViewIds.tv_sport_type,
                if (sportTypeStr == "" || TextUtils.isEmpty(sportTypeStr)) Color.WHITE else Color.parseColor(
                    sportTypeStr
                )
            )
        }
    }
}
