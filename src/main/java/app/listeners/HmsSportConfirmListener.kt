package app.listeners

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/** Confirmation dialog callback (HMS version): saves the sport record and reports sport state 1. */
class HmsSportConfirmListener(
    private val dialogRef: Ref.ObjectRef<CommonDialog>,
    private val activity: GpsSportActivityHms
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        // The flag is set before saveSportRecord() runs, so it is already true while the record is saved. The
        // device is then sent sport state 1.
        activity.tooShortDialogShown = true
        activity.saveSportRecord()
        BleDeviceManager.getInstance().sendSportState(1)
        dialogRef.element.dismiss()
    }
}
