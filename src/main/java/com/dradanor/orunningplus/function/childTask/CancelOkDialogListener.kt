/*
 * Handles the bottom buttons of a dialog: Cancel saves the history-open flag as true, OK saves it
 * as false, and each then dismisses the dialog.
 */
package com.dradanor.orunningplus.function.childTask

import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

internal class CancelOkDialogListener(
    private val fragment: TaskFragment,
    private val dialogRef: Ref.ObjectRef<CommonDialog>
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        fragment.taskAdapter.saveHistoryOpen(true)
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        fragment.taskAdapter.saveHistoryOpen(false)
        dialogRef.element.dismiss()
    }
}
