/*
 * Turns a list of ContactGroup into grouped RecyclerView rows: one header per group showing its
 * letter, then one child per contact with name, phone and a selection icon. Group and child counts
 * come from groups and each group's contacts, and a null value counts as zero. themeColor and
 * selectedContacts are lateinit, so both must be assigned before any header or child row binds. A
 * footer layout is used only when the instance is not a NoFooterAdapter.
 */
package com.dradanor.orunningplus.function.contact

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import grouping.ContactGroup

open class GroupedListAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {

    /**
     * While this is null the group count is zero, so no bind method runs for a group.
     */
    var groups: ArrayList<ContactGroup>? = null
    lateinit var selectedContacts: ArrayList<ContactModel>
    lateinit var themeColor: DataColorModel

    //获取组的个数
    final override fun getGroupCount(): Int = if (groups != null) groups!!.size else 0

    //获取每个组中孩子的个数
    final override fun getChildrenCount(groupPosition: Int): Int {
        // Positions come from getGroupCount, so groups is non-null whenever this runs.
        val group = groups!![groupPosition]
        return if (group.contacts != null) group.contacts!!.size else 0
    }

    //footer的布局
    override fun getFooterLayout(): Int = LayoutIds.adapter_footer

    //是否显示footer
    override fun hasFooter(): Boolean = this !is NoFooterAdapter

    //header的布局
    final override fun getHeaderLayout(): Int = LayoutIds.adapter_header

    //child的布局
    final override fun getChildLayout(): Int =  LayoutIds.adapter_child

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val group = groups!![groupPosition]
        // The footer layout is reused for every group, and its text is always cleared.
        holder.get<TextView>(ViewIds.tv_footer).text = ""
    }

    final override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val group = groups!![groupPosition]
        holder.get<TextView>(ViewIds.tv_header).text = group.header
        // A null text colour leaves the layout colour in place, and an empty one gives white. For
        // example, "#FF0000" makes the header red.
        if (themeColor.globalTextColor != null) {
            holder.get<TextView>(ViewIds.tv_header).setTextColor(
                if (themeColor.globalTextColor!="" && !TextUtils.isEmpty(themeColor.globalTextColor))
                    Color.parseColor(themeColor.globalTextColor)
                else
                    Color.WHITE
            )
        }
    }

    final override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val group = groups!![groupPosition]
        val contact = group.contacts!![childPosition]
        holder.get<TextView>(ViewIds.tv_child_name).text = contact.contactName
        holder.get<TextView>(ViewIds.tv_child_num).text = contact.contactPhone
        // Name and number get the same colour, chosen by the same rule as the header.
        if (themeColor.globalTextColor != null) {
            holder.get<TextView>(ViewIds.tv_child_name).setTextColor(
                if (themeColor.globalTextColor!="" && !TextUtils.isEmpty(themeColor.globalTextColor))
                    Color.parseColor(themeColor.globalTextColor)
                else
                    Color.WHITE
            )
            holder.get<TextView>(ViewIds.tv_child_num).setTextColor(
                if (themeColor.globalTextColor!="" && !TextUtils.isEmpty(themeColor.globalTextColor))
                    Color.parseColor(themeColor.globalTextColor)
                else
                    Color.WHITE
            )
        }
        // The contains check relies on ContactModel equality. Only contacts found in the shared
        // selectedContacts list get the unit_select icon.
        if (!selectedContacts.contains(contact)){
            holder.get<ImageView>(ViewIds.single_iv).setImageResource(DrawableIds.iv_noselect)
        }else{
            holder.get<ImageView>(ViewIds.single_iv).setImageResource(DrawableIds.unit_select)
        }
        GeoLogUtils.logDebug("联系人电话号码：${contact.contactPhone}")
    }
}
