/*
 * Renders one row per category title, and each row holds a horizontal list of the dials that
 * dataMap stores under that title. A tap on a dial inside a row goes to clickListener as the title
 * plus the dial's index within that category, not within the outer list. The title text is tinted
 * from the theme color, which is read once when the adapter is built.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

class CategoriesAdapter(
    val context: Context?,
    layoutResId: Int,
    data: ArrayList<String>,
    val dataMap: HashMap<String, ArrayList<LocalDialModel>>
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Read once at construction, so a theme change needs a new adapter before it shows here.
     */
    val themeColor: DataColorModel? =
        GeoLogUtils.getThemeColor()

    var clickListener: ((String, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder?, item: String) {
        if (holder != null) {
            val imageRv = holder.getView<RecyclerView>(ViewIds.item_dial_rv)
            // The layout manager is rebuilt on every bind. A title with no dataMap entry gets its
            // child adapter cleared.
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            imageRv.layoutManager = linearLayoutManager
            val listDials = dataMap[item]
            if (listDials != null) {
                val dialsAdapter =
                    CategoriesChildAdapter(LayoutIds.item_watch_dial_kind_child, listDials)
                imageRv.adapter = dialsAdapter
                // Each bind attaches a fresh child adapter and listener, so a recycled row never
                // keeps another category's dials.
                dialsAdapter.setOnItemClickListener { _, _, position ->
                    clickListener?.invoke(item, position)
                }
            } else {
                imageRv.adapter = null
            }
            holder.setText(ViewIds.item_type_title, item)
            if (themeColor?.globalTextColor != null) {
                val darkMode = DateUtils.getInstance().isDarkMode()
                // With the white theme in dark mode the tint is skipped, and the title keeps
                // whatever color it already has.
                if (!(themeColor?.themeName == "white" && darkMode)) {
                    val globalTextColor = themeColor?.globalTextColor
                    // An empty or missing color falls back to white; any other value goes to
                    // Color.parseColor, for example #FF8800.
                    holder.setTextColor(
                        ViewIds.item_type_title, if (globalTextColor != "" && !TextUtils.isEmpty(
                                globalTextColor
                            )
                        ) Color.parseColor(globalTextColor) else Color.WHITE
                    )
                }
            }
        }
    }

}
