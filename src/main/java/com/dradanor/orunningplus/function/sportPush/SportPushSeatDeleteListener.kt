package com.dradanor.orunningplus.function.sportPush

import ble.BleCommandFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.SportSeatBean
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.CommonDialog

/**
 * Confirm dialog for deleting a seat: sends the delete command with the row's id,
 * sets that seat's id to 9999 and closes the dialog.
 */
class SportPushSeatDeleteListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val activity: SportPushSeatActivity,
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        activity.confirmDialog?.dismiss()
    }

    /**
     * The position indexes both adapter.data and activity.seatList, so both must hold the same
     * order.
     */
    override fun onOkClick() {
        val data = adapter.data
        val item = data[position] as SportSeatBean
        // The id is cut to its low 8 bits, for example 300 is sent as 44.
        val bs = BleCommandFactory.getInstance().sendCommandBytes(2.toByte(), 166.toByte(), byteArrayOf(item.id.toByte()))
        ManagerHolder.getBleManager().sendCommand(bs)
        // The row stays in the list. Only its id becomes 9999.
        activity.dataList[position].id = 9999
        activity.confirmDialog?.dismiss()
    }
}
