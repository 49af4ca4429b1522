/*
 * Reacts to the bottom buttons of a dialog reached through a shared reference, which is read at
 * click time. Cancel closes the dialog, and OK closes it and then asks the activity to request its
 * location permissions.
 */
package app.listeners

import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class SportSelectDialogListener(
    private val dialogRef: Ref.ObjectRef<CommonDialog>,
    private val activity: SportSelectModelActivity
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        dialogRef.element.dismiss()
        activity.requestLocationPermissions(activity.locationPermissions)
    }


}
