/*
 * Closes the dialog held in the shared reference on either button, so both choices have the same
 * effect.
 */
package app.listeners

import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class DismissDialogListener(private val dialogRef: Ref.ObjectRef<CommonDialog>) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        dialogRef.element.dismiss()
    }

}
