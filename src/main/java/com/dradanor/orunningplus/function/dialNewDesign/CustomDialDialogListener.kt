/*
 * Bottom-button handler for the activity's dialog: OK first runs the activity's dialAdapter
 * action, if one is set, then dismisses; Cancel only dismisses.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import com.dradanor.orunningplus.view.CommonDialog

class CustomDialDialogListener(activity: CustomDialActivity) : CommonDialog.OnClickBottomListener {
    private val activity: CustomDialActivity

    init {
        this.activity = activity
    }

    override fun onCancelClick() {
        activity.dialog.dismiss()
    }

    override fun onOkClick() {
        activity.dialAdapter?.invoke()
        activity.dialog.dismiss()
    }

}
