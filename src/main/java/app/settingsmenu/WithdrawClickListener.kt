package app.settingsmenu

import android.content.Intent
import app.misc.SessionStore
import androidx.fragment.app.Fragment
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.view.CommonDialog

/**
 * The withdraw-consent confirmation of the limit settings and patriarch settings screens: on OK the watch is disconnected,
 * the screen's callback runs, the open screens are finished and the welcome screen opens as a new
 * task.
 */
class WithdrawClickListener(
    private val dialog: CommonDialog,
    private val fragment: Fragment,
    private val callback: () -> Any?
) : CommonDialog.OnClickBottomListener {

    override fun onOkClick() {
        if (BleDeviceManager.getInstance().isConnected()) {
            BleDeviceManager.getInstance().disconnect()
        }
        callback.invoke()
        SessionStore.instance.finishAll()
        val intent = Intent(fragment.requireActivity(), WelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
