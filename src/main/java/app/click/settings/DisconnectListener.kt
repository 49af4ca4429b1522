package app.click.settings

import com.dradanor.orunningplus.function.connect.ResetWatchDialogListener
import com.dradanor.orunningplus.view.CommonDialog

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
