/*
 * Handles the dialog buttons: cancel just dismisses, while OK starts a scroll capture on the
 * activity and dismisses.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import androidx.lifecycle.coroutineScope
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.launch

class IxbeBexDialogListener(
    val dialog: CommonDialog,
    val activity: SportLimitDetailsActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()

    }

    override fun onOkClick() {
        // launch returns at once, so the dialog is dismissed without waiting for the capture to
        // finish.
        activity.lifecycle.coroutineScope.launch {
            activity.scrollCaptureCoroutine()
        }
        dialog.dismiss()

    }
}
