/*
 * Binds SportPushModel entries to rows showing an icon loaded from iconUrl, the model's label and
 * a selection marker. The marker shows only on the row whose adapter position equals
 * selectedPosition, and the label colour comes from a colour model read once when the adapter is
 * built.
 */
package com.dradanor.orunningplus.function.sportPush

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import app.debug.BleLogHelper
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.SportPushModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import imagecache.CacheStrategy

class ZdSportPushAdapter(layoutResId: Int, data: ArrayList<SportPushModel>) :
   BaseQuickAdapter<SportPushModel, BaseViewHolder>(layoutResId, data) {
   /**
    * Read once at construction, so a colour change made later does not reach this adapter
    * instance.
    */
   private val colorModel: DataColorModel? = GeoLogUtils.getDispatcherType4().colorModel

   override fun convert(helper: BaseViewHolder?, item: SportPushModel?) {
      helper?.run {
         val iconImg = getView<ImageView>(ViewIds.iv_img_sport_push)
         val iconSelect = getView<ImageView>(ViewIds.iv_sport_push)
         val TAG = LogTags.TAG
         BleLogHelper.logIntString(adapterPosition, "下标：")

         // At most one position can match. Rows that do not match are set to GONE explicitly
         // because their holders are reused.
         if (selectedPosition==adapterPosition){
            iconSelect.visibility = View.VISIBLE
         }else{
            iconSelect.visibility = View.GONE

         }
         item?.iconUrl.let {
            OSportApplication.contextHolder.run {
               Glide.with(appContext).load(item?.iconUrl).skipMemoryCache(false)
                  .diskCacheStrategy(CacheStrategy.DEFAULT)
                  .placeholder(DrawableIds.reminder_delete)
                  .into(iconImg)
            }
         }

         item?.run {
            setText(ViewIds.sport_name_tv, item.label)

         }
         // An empty globalTextColor falls back to R.color.white. A non-empty value goes to
         // Color.parseColor, which throws on strings it cannot parse, such as "#GG0000".
         colorModel?.globalTextColor?.let {
            setTextColor(
               ViewIds.sport_name_tv, if (colorModel?.globalTextColor != "" && !TextUtils.isEmpty(
                     colorModel?.globalTextColor
                  )
               ) Color.parseColor(colorModel?.globalTextColor) else itemView.resources.getColor(R.color.white)
            )
         }


      }
   }
   /**
    * -1 matches no position, so no marker shows until the owner sets an index and rebinds the
    * rows.
    */
   var selectedPosition=-1
}
