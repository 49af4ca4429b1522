/*
 * Handles the buttons of the leave-app share dialog: cancel only closes it, and confirm also
 * starts sharing the activity's scroll view.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import androidx.lifecycle.coroutineScope
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.launch

class LeaveDialogClickListener(private val dialog: CommonDialog,private  val activity: SportLimitTriathlonDetailsActivity) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        // The lifecycle scope cancels the share if the activity is destroyed, and the dismiss
        // below runs without waiting for the share to finish.
        activity.lifecycle.coroutineScope.launch {
            DateUtils.shareScrollViewAsync(activity,activity,activity.mBind.scrollView)
        }
        dialog.dismiss()
    }

}
