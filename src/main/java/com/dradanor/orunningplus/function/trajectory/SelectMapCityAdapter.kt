/*
 * Shows city entries stored as string maps, using each map's "name" entry, tinted with the theme's
 * global text colour. The theme model is read once when the adapter is created.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import java.util.HashMap

class SelectMapCityAdapter(layoutId: Int, data: ArrayList<HashMap<String, String?>>?) : BaseQuickAdapter<HashMap<String, String?>, BaseViewHolder>(layoutId, data) {
    val themeColor: DataColorModel? = GeoLogUtils.dispatcherType4.getColorModel()
    override fun convert(holder: BaseViewHolder, item: HashMap<String, String?>?) {
        val poi_field_id = holder.getView(ViewIds.poi_field_id) as ThemeTextView
        if (item != null) {
            // A missing or null "name" makes this non-null cast throw, so every map must carry a
            // name.
            poi_field_id.text = item["name"] as String
        }
        // An empty colour gives white. A null model or null colour leaves the layout colour, and
        // an unparsable string makes Color.parseColor throw.
        if (themeColor?.globalTextColor != null) {
            holder.setTextColor(ViewIds.poi_field_id, if (themeColor?.globalTextColor == "" || TextUtils.isEmpty(themeColor?.globalTextColor)) Color.WHITE else Color.parseColor(themeColor?.globalTextColor))
        }
    }
}
