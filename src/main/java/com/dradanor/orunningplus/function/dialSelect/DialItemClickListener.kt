/*
 * Handles taps on dial grid items: either tap marks one item as selected, sends its watch face id
 * to the connected watch and deletes that id's dial record through the presenter. Child taps on
 * dials whose dialType is not 0 first go through the activity's selectDial edit path. For SW1371H
 * and SW1372H devices with more than two dials, that path uses a derived id instead of the tapped
 * one. Every path that talks to the watch checks AccountManager connection state first; without a
 * connection the user sees a toast.
 */
package com.dradanor.orunningplus.function.dialSelect

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import res.StringRes

/**
 * The list is shared by reference with the adapter, so selection flags set here are what the
 * adapter shows.
 */
class DialItemClickListener(
    val dialList: ArrayList<DialSelectItem>,
    val activity: DialSelectActivity,
) :
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * A child click ends in the non-empty block below unless the special-device edit path handled
     * it. That block runs only while the device is connected, even when dialType is 0.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = dialList[position]
        if (item.dialType != 0) {
            AppLogger.i("Item中元素点击 编辑")
            if (AccountManager.userManager.isConnected2) {
                // These two device types do not use the tapped dial's id. They take the id of the
                // second-to-last dial plus one: with five dials whose index 3 has dialId 40, the
                // watch gets 41.
                if (activity.deviceInfo.deviceType == "SW1371H" || activity.deviceInfo.deviceType == "SW1372H") {
                    // With two or fewer dials this branch does nothing and control falls through
                    // to the generic block, which uses the tapped dial's own id.
                    if (dialList.size > 2) {
                        item.selected = true
                        AccountManager.userManager.sendWatchFaceId(dialList[dialList.size - 2].dialId + 1)
                        activity.presenter.deleteDialRecord(dialList[dialList.size - 2].dialId + 1)
                        activity.selectDial(
                            position,
                            dialList[dialList.size - 2].dialId + 1,
                        )
                        // Returning here keeps the generic block from sending the tapped item's
                        // own id straight after the derived one.
                        return
                    }
                } else {
                    // Other devices open the edit path with the item's own id and then still run
                    // the selection block below.
                    activity.selectDial(position, item.dialId)
                }

            } else {
                activity.showToast(
                    OSportApplication.getInstance().resources.getString(StringRes.device_state_not_conn)
                )
            }
        }
        if (dialList.isNotEmpty() && AccountManager.userManager.isConnected2) {
            run {
                // Clearing every flag first means at most one item ends up selected after this
                // block.
                dialList.forEach {
                    if (it.selected) {
                        it.selected=false
                    }
                }
            }
            item.selected = true
            AccountManager.userManager.sendWatchFaceId(item.dialId)
            activity.presenter.deleteDialRecord(dialList[position].dialId)
        }
    }

    /**
     * Unlike the child click, this does not look at dialType: any connected tap selects and sends
     * that dial.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (AccountManager.userManager.isConnected2) {
            run {
                dialList.forEach {
                    if (it.selected) {
                       it.selected = false
                    }
                }
            }
            dialList[position].selected = true
            AppLogger.d("改变表盘：" + dialList[position].dialId)
            AccountManager.userManager.sendWatchFaceId(dialList[position].dialId)
            activity.presenter.deleteDialRecord(dialList[position].dialId)
        } else {
            activity.showToast(
                OSportApplication.getInstance().resources.getString(StringRes.device_state_not_conn)
            )
        }
    }
}
