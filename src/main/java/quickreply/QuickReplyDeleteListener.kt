/*
 * Handles the delete-confirmation dialog: cancel only closes it, while OK removes the row at
 * position from the adapter and then from the database.
 */
package quickreply

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.orunningplus.function.quickReply.QuickReplyActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase

class QuickReplyDeleteListener(
    val commonDialog: CommonDialog,
    val adapter: BaseQuickAdapter<*, *>,
    val position: Int,
    val activity: QuickReplyActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        commonDialog.dismiss()
    }

    override fun onOkClick() {
        commonDialog.dismiss()
        // The model is read before remove, because afterwards position would point to the next
        // row.
        val worldClockBean: QuickReplyModel = adapter.data[position] as QuickReplyModel
        adapter.remove(position)

        AppLogger.logDebug("点击删除worldClockBean" + position + " " + worldClockBean + " ")

        // Mode 0 refills activity.quickReplyList inside the write, so the list is current before
        // the redraw.
        RealmDatabase.db.writeBlocking(DbWriteAction(0, worldClockBean, activity))

        activity.adapter?.notifyDataSetChanged()
    }
}
