/*
 * Handles taps on dial list rows: a row tap or child-view tap marks one item selected and clears
 * the rest, and while the watch is connected it sends that dial's id to the watch and deletes the
 * matching dial record through the presenter. Child taps on items whose dialType is not 0 first
 * open the dial; for the SW1371H and SW1372H device types the id used is one past the
 * second-to-last item's dialId. When disconnected both handlers show a not-connected toast
 * instead, except a child tap on a dialType 0 item, which does nothing.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.dialSelect.DialSelectItem
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLog
import res.StringRes

internal class ClockFaceItemClickListener(
    val items: ArrayList<DialSelectItem>,
    val clockFaceIc: ClockFaceFragmentIC
): BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * After the dialType branch, every child click also runs the block at the end, which selects
     * position and, while connected, sends its dialId unless the special-model branch sent its own id.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (items[position].dialType) {
            0 -> {
            }
            else -> {
                AppLog.logDebug("Item中元素点击 编辑")
                if (ManagerHolder.getUserManager().isConnected) {
                    if (clockFaceIc.deviceInfo.deviceType != "SW1371H" && clockFaceIc.deviceInfo.deviceType != "SW1372H") {
                        clockFaceIc.openDial(position, items[position].dialId)
                    } else {
                        // These models use the id following the second-to-last dial
                        if (items.size > 2) {
                            // Example: with dialIds 10, 11, 12 the id sent and opened is 11 + 1 =
                            // 12; with two or fewer items nothing happens in this branch.
                            items[position].selected = true
                            ManagerHolder.getUserManager().sendWatchFaceId(
                                items[items.size - 2].dialId + 1
                            )
                            clockFaceIc.mPresenter.deleteDialRecord(items[items.size - 2].dialId + 1)
                            clockFaceIc.openDial(
                                position,
                                items[items.size - 2].dialId + 1
                            )
                        }
                    }
                } else {
                    clockFaceIc.showToast(
                     AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn)                    )
                }
            }
        }
        if (items.isNotEmpty() && ManagerHolder.getUserManager().isConnected) {
            for (item in items) {
                if (item.selected) {
                    item.selected = false
                }
            }
            // Selection is reset and set again here even after the special-model branch set it, so
            // exactly one item ends selected.
            items[position].selected = true
            if (items[position].dialType == 0 || items.size <= 2 || (clockFaceIc.deviceInfo.deviceType != "SW1371H" && clockFaceIc.deviceInfo.deviceType != "SW1372H")) {
                ManagerHolder.getUserManager().sendWatchFaceId(items[position].dialId)
                clockFaceIc.mPresenter.deleteDialRecord(items[position].dialId)
            }
        }
    }

    /**
     * A plain row tap skips the dialType and device checks and sends the tapped item's own dialId,
     * even on the SW1371H and SW1372H types.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ManagerHolder.getUserManager().isConnected) {
            for (item in items) {
                if (item.selected) {
                    item.selected = false
                }
            }

            items[position].selected = true
            AppLog.logMessage("改变表盘：" + items[position].dialId)
            ManagerHolder.getUserManager().sendWatchFaceId(items[position].dialId)
            clockFaceIc.mPresenter.deleteDialRecord(items[position].dialId)

        } else {
            clockFaceIc.showToast(
             AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn)            )
        }
    }
}
