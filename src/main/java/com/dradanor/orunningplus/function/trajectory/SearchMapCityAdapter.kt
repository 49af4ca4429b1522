/*
 * Lists past search entries by name. The text is tinted with the theme's global text colour, and
 * the location icon with the theme's nav image colour. The theme model is read once when the
 * adapter is created.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

//历史记录;;;
class SearchMapCityAdapter(layoutId: Int, data: List<GpsAutomaticPlanningHistorySearchBean>?) : BaseQuickAdapter<GpsAutomaticPlanningHistorySearchBean, BaseViewHolder>(layoutId, data) {
    /**
     * A null model, or a null globalTextColor, leaves both the text and the icon with their layout
     * colours.
     */
    val themeColor: DataColorModel? = GeoLogUtils.dispatcherType4.getColorModel()

    override fun convert(holder: BaseViewHolder, item: GpsAutomaticPlanningHistorySearchBean) {
        val poi_field_id = holder.getView(ViewIds.tv_poi_field_id) as ThemeTextView
        val navImageColor = holder.getView(ViewIds.iv_my_location) as ImageView
        poi_field_id.text = item.historySearchName
        val globalTopColor = themeColor?.globalTextColor
        if (globalTopColor != null) {
            // An empty colour gives white; any other value goes to Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot parse.
            holder.setTextColor(ViewIds.tv_poi_field_id, if (themeColor?.globalTextColor == "" || TextUtils.isEmpty(themeColor?.globalTextColor)) Color.WHITE else Color.parseColor(themeColor?.globalTextColor))
            // The icon is tinted only when the nav colour is not the empty string and the theme is
            // not "white". A null nav colour passes this check and then becomes white through
            // TextUtils.isEmpty.
            if (themeColor?.getNavImageColor() !=""&&themeColor?.getThemeName()!= "white"){
                navImageColor.setColorFilter(if (themeColor?.getNavImageColor()==""||TextUtils.isEmpty(themeColor?.getNavImageColor())) Color.WHITE else Color.parseColor(themeColor?.getNavImageColor()))
            }
        }
    }
}
