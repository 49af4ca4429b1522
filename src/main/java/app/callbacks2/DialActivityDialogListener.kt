/*
 * Both bottom buttons of the dial activity's dialog only dismiss that dialog, so OK and Cancel
 * behave the same.
 */
package app.callbacks2

import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.view.CommonDialog

class DialActivityDialogListener(private val activity: CustomChildDialActivity) :
    CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        activity.dialog.dismiss()
    }

    override fun onOkClick() {
        activity.dialog.dismiss()
    }
}
