/*
 * Handles the two buttons of the dialog held in dialogRef: OK dismisses it and finishes the
 * firmware update activity, while cancel only dismisses it.
 */
package com.dradanor.orunningplus.function.firmware

import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class ExitDialogListener(val dialogRef: Ref.ObjectRef<*>,
                         val activity: FirmwareUpdateActivity)
    : CommonDialog.OnClickBottomListener {
  override fun onOkClick() {
    (dialogRef.element as CommonDialog).dismiss()
    activity.finish()
  }

  override fun onCancelClick() {
    (dialogRef.element as CommonDialog).dismiss()
  }
}
