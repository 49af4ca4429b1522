package app.listeners

import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/** Dismisses the dialog on either button. */
class DismissDialogListener2(
    private val dialogRef: Ref.ObjectRef<CommonDialog>
) : CommonDialog.OnClickBottomListener {

    /**
     * Both buttons behave the same: they dismiss the referenced dialog and do nothing else.
     */
    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        dialogRef.element.dismiss()
    }
}
