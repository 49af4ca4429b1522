/*
 * Confirms deletion of one world clock from a list dialog; cancel only dismisses. On OK it removes
 * the row from the adapter and runs a blocking database write. It then shows the add button again
 * if the list is below the limit, tells the connected watch, and refreshes the list.
 */
package app.listener

import android.view.View
import app.database.RealmDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.databinding.ActivityWorldClockBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.CrpDeviceManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog

class WorldClockDeleteListener(
    val dialog: CommonDialog,
    val adapter: BaseQuickAdapter<*, *>,
    val position: Int,
    val activity: WorldClockActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }
    override fun onOkClick() {
        dialog.dismiss()
        // The model is read before remove, because removal shifts later items into this position.
        val worldClockBean = adapter.data[position] as WorldClockModel
        adapter.remove(position)
        ChildTaskUtils.appendAndLog(
            StringBuilder("点击删除worldClockBean").append(position).append(activity.worldClocks).append(" ").append(worldClockBean),
            " "
        )
        RealmDatabase.db.writeBlocking(DbWriteAction(27, worldClockBean, activity))
        // The limit comes from preferences and defaults to 5. For example, 4 remaining clocks with
        // a limit of 5 shows the add button again.
        if (activity.worldClocks.size < SharedPrefsUtils.getInt("world_clock_max_size", 5)) {
            (activity.mBind as ActivityWorldClockBinding).btnAddWorldClock.visibility = View.VISIBLE
        }
        // CRP deletes the clock on the watch by id, cast to a byte. OPLAYER resends the whole
        // remaining list. Any other deviceAddress sends nothing.
        when (activity.deviceAddress) {
            "DEVICE_CRP" -> {
                CrpDeviceManager.getInstance().bleConnection?.deleteWorldClock(worldClockBean.id.toByte())
            }
            "DEVICE_OPLAYER" -> {
                BleDeviceManager.getInstance().currManager?.syncWorldClock(activity.worldClocks)
            }
        }
        activity.worldClockAdapter?.notifyDataSetChanged()
    }
}
