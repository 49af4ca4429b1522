/*
 * Handles the triathlon dialog's buttons: both dismiss it, and OK also starts
 * sportTriathlonShareCoroutine.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import androidx.lifecycle.coroutineScope
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.launch

class TriathlonDialogListener(private val dialog: CommonDialog, private val activity: SportTriathlonDetailsActivity) :
    CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        // The lifecycle scope cancels this share if the activity is destroyed.
        activity.lifecycle.coroutineScope.launch { activity.sportTriathlonShareCoroutine() }
        dialog.dismiss()
    }
}
