package com.jieli.jl_rcsp.tool.callback

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.dradanor.db.model.ContactModel
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.maps.GoogleMap
import com.dradanor.orunningplus.function.dialNewDesign.DialDesignItem
import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningMeasurementActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryManualPlanningActivity
import com.dradanor.orunningplus.function.childTask.TaskSettingActivity
import com.dradanor.orunningplus.function.contact.ContactSelectActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import grouping.ContactGroup

/**
 * The app's own listener group, in the library package the minifier put it under, picked by [kind].
 * 17: a contact row of the contact picker ([first] its letter groups, [second] the screen) was
 * tapped: the contact is added to the picks, or taken out if already picked, and the rows are
 * redrawn so the checkmark follows. 16: a coin number was picked on the task settings screen
 * ([first] the picker's title, [second] the screen): it becomes the task's coins and is shown.
 */
class SelectionAndCameraListener(private val kind: Int, private val first: Any?, private val second: Any?) :
    GroupedRecyclerViewAdapter.OnChildClickListener, OnOptionsSelectListener,
    BaseQuickAdapter.OnItemClickListener, GoogleMap.OnCameraIdleListener {

    /**
     * 18: a colour swatch of the custom dial's direction panel ([first] its items, [second] the
     * panel) was tapped: it becomes the only selected swatch and its colour goes to the element
     * being edited through the panel's colour callback.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val items = first as List<DialDesignItem>
                val fragment = second as DirectionFragment
                items.forEachIndexed { index, item -> item.selected = index == position }
                adapter.notifyDataSetChanged()
                fragment.callback5?.invoke(items[position].tintColor)
            }
            else -> throw IllegalArgumentException("SelectionAndCameraListener: no item click listener for kind $kind")
        }
    }

    /**
     * The map stopped moving on a planning screen ([second]): 22 redraws the automatic planning
     * route to the centre, 24 the measurement track, 26 is the search screen's own camera-idle,
     * 28 the manual planning line to the centre.
     */
    override fun onCameraIdle() {
        when (kind) {
            22 -> (second as AutomaticPlanningActivity).refreshRoute()
            24 -> (second as AutomaticPlanningMeasurementActivity).updateTrack()
            26 -> (second as AutomaticPlanningSearchFirstActivity).onCameraIdle()
            28 -> (second as TrajectoryManualPlanningActivity).updateCurrentLine()
            else -> throw IllegalArgumentException("SelectionAndCameraListener: no camera idle listener for kind $kind")
        }
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (kind) {
            16 -> {
                val activity = second as TaskSettingActivity
                // The picker's only column is numberList, "1".."20".
                val coins = activity.numberList[options1].toInt()
                activity.childTaskBean.coinNumber = coins
                activity.mBind.m.text = coins.toString()
            }
            else -> throw IllegalArgumentException("SelectionAndCameraListener: no options listener for kind $kind")
        }
    }

    override fun onChildClick(
        adapter: GroupedRecyclerViewAdapter,
        holder: BaseViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        when (kind) {
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val groups = first as List<ContactGroup>
                val activity = second as ContactSelectActivity
                val contact: ContactModel = groups[groupPosition].contacts!![childPosition]
                if (!activity.selectedContacts.remove(contact)) activity.selectedContacts.add(contact)
                adapter.notifyDataSetChanged()
            }
            else -> throw IllegalArgumentException("SelectionAndCameraListener: no child click listener for kind $kind")
        }
    }
}
