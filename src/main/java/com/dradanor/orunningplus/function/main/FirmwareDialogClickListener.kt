/*
 * Handles the firmware dialog's two buttons. Cancel only clears the activity's shown flag and
 * dismisses the dialog. OK first opens FirmwareUpdateActivity with IsUnfinished set to true.
 */
package com.dradanor.orunningplus.function.main

import android.content.Intent
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class FirmwareDialogClickListener(
    val activity: MainActivity,
    val dialogRef: Ref.ObjectRef<CommonDialog>
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        activity.firmwareDialogShown = false
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        val intent = Intent(activity, FirmwareUpdateActivity::class.java)
        intent.putExtra("IsUnfinished", true)
        activity.startActivity(intent)
        activity.firmwareDialogShown = false
        dialogRef.element.dismiss()
    }
}
