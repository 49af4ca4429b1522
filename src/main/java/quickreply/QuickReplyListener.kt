/*
 * Reacts to the quick-reply screen's controls. The switch sends the new on/off state to the device
 * and shows or hides the reply list to match. A tap on a list row opens a confirmation dialog, and
 * its buttons are handled by QuickReplyDeleteListener.
 */
package quickreply

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.quickReply.QuickReplyActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.suke.widget.SwitchButton
import res.StringRes
import widget.OnCheckedChangeListener

class QuickReplyListener(val activity: QuickReplyActivity) : OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        val bleManager = ManagerHolder.getBleManager()
        // The payload is one byte, 1 when checked and 0 when not; the command is sent before the
        // layout changes.
        bleManager.sendCommand(ManagerHolder.getHealthManager().buildCommand(2.toByte(), (-31).toByte(), byteArrayOf(if (isChecked) 1.toByte() else 0.toByte())))
        activity.mBind.apply {
            quickReplyLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val title = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.settings_quick_reply, "getString(...)")
        val message = com.veepoo.protocol.OneLineHelpers.f(StringRes.setting_quick_reply_delete_tip, "getString(...)")
        val commonDialog = activity.getDialog(title, message)
        val negativeCom = com.jieli.component.utils.ComponentUtilsAliases.d(StringRes.button_cancel, "getString(...)", commonDialog)
        val positiveCom = com.jieli.component.utils.ComponentUtilsAliases.D(StringRes.ok, "getString(...)", negativeCom)
        // Chained calls give back positiveCom, which gets the listener and is shown; the adapter
        // and tapped position are passed on, so OK acts on that row.
        positiveCom.setOnClickBottomListener(QuickReplyDeleteListener(positiveCom, adapter, position, activity))
        val supportFragmentManager = activity.supportFragmentManager
        positiveCom.show(supportFragmentManager, "QuickReplyActivity")
    }
}
