/*
 * Handles clicks for FirmwareCheckDialog. Flag 0 asks the dialog to check for an update. Any other
 * flag posts "FIRMWARE_CHECK_VERSION_AUTO" with true and closes the activity's checkDialog if it
 * is open.
 */
package com.dradanor.orunningplus.function.firmware

import android.app.Dialog
import android.view.View
import app.callbacks.EventBus
import event.EventMessage

class FirmwareClickListener(dialog: FirmwareCheckDialog, flag: Int) : View.OnClickListener {
    private val mOwnerRef: FirmwareCheckDialog
    private val flag: Int
    override fun onClick(v: View) {
        when (flag) {
            0 -> mOwnerRef.checkUpdate(
                mOwnerRef
            )

            else -> {
                // When activityRef is null, a nonzero flag does nothing: no event is posted and no
                // dialog is dismissed.
                val activityRef = mOwnerRef.activityRef
                if (null != activityRef) {
                    EventBus.getDefault().post(
                        EventMessage(
                            "FIRMWARE_CHECK_VERSION_AUTO",
                            true
                        )
                    )
                    val dialog: Dialog = activityRef.activity.checkDialog
                    if (dialog.isShowing()) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    init {
        mOwnerRef = dialog
        this.flag = flag
    }
}
