/*
 * Handles a CommonDialog's two bottom buttons, reading the dialog from a Ref.ObjectRef at click
 * time: cancel only dismisses it, while OK calls pickClockFaceImage on the activity and then
 * dismisses.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class ClockFaceDialogListener (
    @JvmField val dialogRef: Ref.ObjectRef<*>,
    @JvmField val clockFaceActivity: CustomClockFaceActivity
) : CommonDialog.OnClickBottomListener {


    override fun onCancelClick() {
        (dialogRef.element as CommonDialog).dismiss()
    }

    override fun onOkClick() {
        clockFaceActivity.pickClockFaceImage()
        (dialogRef.element as CommonDialog).dismiss()
    }
}
