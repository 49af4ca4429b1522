package notify

import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/** The "do not remind again" box of the notification tip: its state is kept in [checked]. */
class CheckedStateListener(val checked: Ref.BooleanRef) : CommonDialog.OnCheckBoxListener {
    override fun onCheckBoxEnable(enabled: Boolean) {
        checked.element = enabled
    }
}

/** The button of the notification tip: with the box ticked the tip is not shown again. */
class ReminderDialogListener(val dialog: CommonDialog, val checked: Ref.BooleanRef) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        if (checked.element) {
            SharedPrefsUtils.putValue(true, "NOTIFICATION_CHANGE_X")
        }
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
