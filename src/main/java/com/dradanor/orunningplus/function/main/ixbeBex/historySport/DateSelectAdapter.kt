/*
 * Binds one month entry per row of a date picker list: the entry's date becomes a short month
 * name, and the selected entry is marked with a visible underline and green text.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.historySport

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportMonthBean
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.getAppString
import com.dradanor.orunningplus.utils.getResColor
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes

class DateSelectAdapter protected constructor(

) : BaseQuickAdapter<SportMonthBean, BaseViewHolder>(LayoutIds.item_layout_date, null) {



    override fun convert(holder: BaseViewHolder?, item: SportMonthBean) {

        // The holder is kept out of the recycling pool, so its view is not handed to another
        // entry.
        holder?.setIsRecyclable(false)
        // For a March date this yields 3, and index 2 picks the third name; a value outside 1 to
        // 12 would throw ArrayIndexOutOfBoundsException on the lookup below.
        val month = DateUtils.getMonthOfDate(item.date)
        // Month numbers run from 1 to 12
        val month_name = arrayOf(
            getAppString(StringRes.shortjanuary),
            getAppString(StringRes.shortfebruary),
            getAppString(StringRes.shortmarch),
            getAppString(StringRes.shortapril),
            getAppString(StringRes.longmay),
            getAppString(StringRes.shortjune),
            getAppString(StringRes.shortjuly),
            getAppString(StringRes.shortaugust),
            getAppString(StringRes.shortseptember),
            getAppString(StringRes.shortoctober),
            getAppString(StringRes.shortnovember),
            getAppString(StringRes.shortdecember)
        )[month - 1]
        if (holder != null) {
            holder.setText(ViewIds.tv_select_date, month_name)
            val viewLine = holder.getView(ViewIds.view_line) as View
            val selectDate = holder.getView(ViewIds.tv_select_date) as ThemeTextView
            // Unselected rows set the underline to GONE, so it takes no layout space instead of
            // just being hidden.
            if (item.isSelect) {
                viewLine.visibility = View.VISIBLE
                selectDate.setTextColor(getResColor(ColorRes.icon_green_color))
            } else {
                viewLine.visibility = View.GONE
            }
        }
    }



}
