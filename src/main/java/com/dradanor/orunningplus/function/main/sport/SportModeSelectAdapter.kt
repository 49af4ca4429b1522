/*
 * Binds one sport-type tile with a local icon (the selected or unselected variant) and a name.
 * When the item is marked as a network image, it loads a remote icon from SportResourceLoader's
 * URL maps, keyed by the mapped sport type. The local icon is the error fallback, and the name is
 * taken from sportMap and written back into the item. Finally, the text color from the color model
 * captured at construction is applied.
 */
package com.dradanor.orunningplus.function.main.sport

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SportModeSelectAdapter : BaseQuickAdapter<SportModelItem, BaseViewHolder> {

    private val colorModel: DataColorModel? = GeoLogUtils.nameHelper.colorModel

    constructor(
        @LayoutRes layoutResId: Int,
        data: List<SportModelItem>?
    ) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder?, item: SportModelItem?) {
        holder?.run {
            val imageView = getView(ViewIds.iv_sport_type) as ImageView
            val textView = getView(ViewIds.tv_sport_type) as TextView
            // The item must be non-null. The same mapped key, as a string, indexes the URL maps
            // and the name map.
            val sportLogo = CommonUtils.mapSportType(item!!.modelType)
            // Remembered so that a failed remote load shows the same local drawable.
            var resId :Int
            if (item.isSelect) {
                setImageResource(ViewIds.iv_sport_type, item.selectRecuseId)
                resId = item.selectRecuseId
            } else {
                setImageResource(ViewIds.iv_sport_type, item.recuseId)
                resId = item.recuseId
            }
            var url = ""
            // If imageData is null, or the key is absent, url stays empty.
            SportResourceLoader.imageData?.apply {
                url = if (item.isSelect) {
                    roundSelected[sportLogo.toString()]?:""
                } else {
                    roundUnSelected[sportLogo.toString()]?:""
                }
            }
            setText(ViewIds.tv_sport_type, item.modelTypeStr)

            if (item.isNetImg) {
                val appCon: Context = OSportApplication.contextHolder.appContext
                // The memory cache stays on, but DiskCacheStrategy.NONE writes nothing to disk, so
                // a load missing from memory fetches the URL again.
                Glide.with(appCon)
                    .load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(resId).into(imageView)
                val typeMap = SportResourceLoader.sportMap
                // A remote name replaces modelTypeStr on the item itself, so later binds and the
                // type-picker click label use it. Without an entry, the existing name is kept.
                if (typeMap != null&&typeMap.containsKey(sportLogo.toString())){
                    val sportName = typeMap[sportLogo.toString()]
                    GeoLogUtils.i("运动类型名：$sportName")
                    textView.text = sportName
                    item.modelTypeStr = sportName?:""
                }else textView.text = item.modelTypeStr
            }

        }
        // Applied outside the run block, so it runs even for tiles without a network image. A null
        // color leaves the text as it was, and an empty one gives white.
        val textColor: String? = colorModel?.globalTextColor
        if (textColor != null) holder?.setTextColor(ViewIds.tv_sport_type,
                (if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(
                    textColor
                ) else Color.WHITE))
    }

}
