package app.click.settings

import com.dradanor.orunningplus.function.connect.ResetWatchDialogListener
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.view.CommonDialog

/** The settings screen's "disconnect" dialog: OK unbinds the watch (its link, info and settings go). */
class DisconnectListener(val fragment: SettingsFragment, val dialog: CommonDialog) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        BleDeviceManager.getInstance().removeDevice()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}

/** The settings screen's "reset watch" dialog: OK sends the reset as the connect screen's reset dialog does. */
class ResetListener(val dialog: CommonDialog) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        ResetWatchDialogListener().onOkClick()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
