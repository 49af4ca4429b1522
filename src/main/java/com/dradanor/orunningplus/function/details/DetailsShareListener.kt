package com.dradanor.orunningplus.function.details

import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog

/** The share prompt of the detail screens: OK shares a screenshot of the screen, Cancel only closes the prompt. */
class DetailsShareListener(
    private val dialog: CommonDialog,
    private val activity: DetailsActivity
) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        ShareUtils.shareScreenshot(activity, activity)
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
