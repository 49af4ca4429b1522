/*
 * Binds planning records to list rows, putting each record's name and detail into two
 * ThemeTextViews. Both texts are tinted with the global text color taken from
 * GeoLogUtils.dispatcherType4 once, when the adapter is made.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

class FavoriteMapCityAdapter(i: Int, list: MutableList<GpsAutomaticPlanningRecordBean?>) :
    BaseQuickAdapter<GpsAutomaticPlanningRecordBean?, BaseViewHolder>(i, list) {
    //替换颜色


    private val colorTheme: DataColorModel?

    init {
        // Read once, so rows bound later keep the colors of this model even if it changes.
        colorTheme = GeoLogUtils.dispatcherType4.colorModel
    }



    /**
     * A null model leaves both texts unchanged on this holder, but the colors are still applied.
     */
    override fun convert(helper: BaseViewHolder, model: GpsAutomaticPlanningRecordBean?) {

        val fieldName = helper.getView(ViewIds.poi_field_name) as ThemeTextView
        val fieldDetailName =
            helper.getView(ViewIds.poi_field_detail) as ThemeTextView

        if (model != null) {
            fieldName.text = model.collectionRecordName
            fieldDetailName.text = model.collectionRecordDetailName
        }

        // Both texts use the same globalTextColor, and an empty string falls back to Color.WHITE.
        if (colorTheme?.globalTextColor != null) {
            val nameColor = colorTheme?.globalTextColor
            helper.setTextColor(
                ViewIds.poi_field_name,
                if (nameColor == "" || TextUtils.isEmpty(nameColor)) Color.WHITE else Color.parseColor(
                    nameColor
                )
            )

            val detailColor = colorTheme?.globalTextColor
            helper.setTextColor(
                ViewIds.poi_field_detail,
                if (detailColor == "" || TextUtils.isEmpty(detailColor)) Color.WHITE else Color.parseColor(
                    detailColor
                )
            )
        }
    }


}
