/*
 * Shows exit points with a name, a distance line in km or miles, and a selector icon. The
 * selector's selected state follows each bean, and its visibility follows one adapter-wide flag.
 * Holder and item are both nullable; a null item leaves the row's text and icon untouched, though
 * the theme colours are still applied.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SelectExitPointBean
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes

class SelectExitPointAdapter(layoutId: Int, data: ArrayList<SelectExitPointBean?>?) : BaseQuickAdapter<SelectExitPointBean?, BaseViewHolder>(layoutId, data) {
    /**
     * Read once when the adapter is created; a null model, or a null globalTextColor, leaves the
     * layout's text colours.
     */
    val themeColor: DataColorModel? = GeoLogUtils.dispatcherType4.getColorModel()
     /**
      * Applies to every row, but only takes effect when convert runs again, so the rows must be
      * re-bound after changing it.
      */
     var showSelectIcon: Boolean=true
    override fun convert(holder: BaseViewHolder?, item: SelectExitPointBean?) {
        val poi_field_id = holder?.getView(ViewIds.tv_my_track_exit_name) as ThemeTextView?
        val tvSportNameExit = holder?.getView(ViewIds.tv_sport_name_exit) as ThemeTextView?
        val selector_iv_exit= holder?.getView(ViewIds.iv_selector_exit) as ImageView?
        val globalTopColor = themeColor?.globalTextColor
        // Both text views use the gray text colour. An empty value gives white; otherwise
        // Color.parseColor throws on a string it cannot parse.
        if (globalTopColor != null) {
            holder?.setTextColor(ViewIds.tv_my_track_exit_name, if (themeColor?.getGrayTextColor() == "" || TextUtils.isEmpty(themeColor?.getGrayTextColor())) Color.WHITE else Color.parseColor(themeColor?.getGrayTextColor()))
            holder?.setTextColor(ViewIds.tv_sport_name_exit, if (themeColor?.getGrayTextColor() == "" || TextUtils.isEmpty(themeColor?.getGrayTextColor())) Color.WHITE else Color.parseColor(themeColor?.getGrayTextColor()))
        }
        if (item != null) {
            val distance_str = AppContextHolder.getAppContext().resources.getString(StringRes.kmdistanceunit)
            val distance_str_im = AppContextHolder.getAppContext().resources.getString(StringRes.imdistanceunit)
            // A bean with a null distance throws NullPointerException here.
            val distance_ = item.distance!!
            val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
            val dis = if (unit == 1) (distance_  * 0.6213712f) else distance_ .toFloat()
            poi_field_id?.text = item.name
            // Metres are shown in km or, with unit 1, in miles: 1500 gives 1.50km or 0.93mi.
            tvSportNameExit?.text =CommonUtils.formatNumber(dis / 1000, "0.00")+(if (unit == 1) distance_str_im else distance_str)
            // The selected state drives the icon's drawable state, and it is set on every bind so
            // recycled rows do not keep a stale check.
            if (item.isSelect){
                selector_iv_exit?.isSelected=true
            }else{
                selector_iv_exit?.isSelected=false
            }
            if (showSelectIcon){
                selector_iv_exit?.visibility=View.VISIBLE
            }else{
                selector_iv_exit?.visibility=View.GONE
            }
        }
    }
}
