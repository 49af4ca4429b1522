/*
 * Binds each selectable time-zone entry in the add-clock list. It shows the city part of the zone
 * name, the GMT offset, the localized name and the abbreviation. One of two icons marks whether
 * the entry is chosen, and all four texts are tinted from the theme. Taps on the image and
 * background areas are registered as child clicks, so they reach the adapter's child-click
 * callback instead of a per-row listener.
 */
package com.dradanor.orunningplus.function.worldClock

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import java.util.ArrayList

class WorldClockAddAdapter(layoutResId: Int, data: ArrayList<WorldClockModel>?) : BaseQuickAdapter<WorldClockModel, BaseViewHolder>(layoutResId, data) {
    private val themeColor: DataColorModel? = ThemeUtils.instance.getThemeColor()

    override fun convert(holder: BaseViewHolder?, item: WorldClockModel?) {
        var tv_world_clock_time_add= holder?.getView<View>(ViewIds.tv_world_clock_time_add) as ThemeTextView
        var tv_world_clock_gmt_add=holder.getView<View>(ViewIds.tv_world_clock_gmt_add) as ThemeTextView
        var tv_world_clock_name_add= holder.getView<View>(ViewIds.tv_world_clock_name_add) as ThemeTextView
        var tv_world_clock_abbreviation=holder.getView<View>(ViewIds.tv_world_clock_abbreviation) as ThemeTextView
        var iv_noselect=holder.getView<View>(ViewIds.iv_noselect) as ImageView
        var iv_unit_select=holder.getView<View>(ViewIds.iv_unit_select) as ImageView
        // Child views must be registered here for the adapter's child-click callback to report
        // them.
        holder.addOnClickListener(ViewIds.rl_world_clock_add_img)
        holder.addOnClickListener(ViewIds.rl_world_clock_add_bgk)

       if (item!=null){
           // Only the part after the last slash is shown: "Europe/London" becomes "London". A name
           // with no slash is shown whole, and a null name leaves the text null.
           tv_world_clock_time_add.text = item.name?.let { it.substringAfterLast("/") }
           tv_world_clock_gmt_add.text = item.gmt
           tv_world_clock_name_add.text = item.localizedName
           tv_world_clock_abbreviation.text = item.abbreviation

           var selected=item.isPitchOn
           Log.d("TAG", "onCreate====:"+item+"+"+selected)
            // Both icons are reset before the check, so a recycled row never shows both or
            // neither.
            iv_unit_select.visibility=View.GONE
            iv_noselect.visibility=View.VISIBLE
           if (item.isPitchOn){
               iv_unit_select.visibility=View.VISIBLE
               iv_noselect.visibility=View.GONE

           }else{
               iv_noselect.visibility=View.VISIBLE
               iv_unit_select.visibility=View.GONE
           }
       }


        // All four texts are tinted only when a global text colour is configured; otherwise the
        // layout colours remain.
        if (themeColor?.getGlobalTextColor() != null) {
            holder?.setTextColor(
                ViewIds.tv_world_clock_time_add,
                CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor())
            )

            holder?.setTextColor(
                ViewIds.tv_world_clock_gmt_add,
                CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor())
            )

            holder?.setTextColor(
                ViewIds.tv_world_clock_name_add,
                CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor())
            )
            holder?.setTextColor(
                ViewIds.tv_world_clock_abbreviation,
                CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor())
            )
        }



    }
}
