package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.view.CommonDialog

/**
 * Confirm-dialog listener for a local dial in MassiveDialFragment.
 * Shows the progress dialog and hands the local dial file to the fragment.
 */
class MassiveDialLocalOkListener(
    val fragment: MassiveDialFragment,
    val dialModel: LocalDialModel
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        fragment.confirmDialog.dismiss()
    }

    override fun onOkClick() {
        fragment.confirmDialog.dismiss()
        // The flag is set before the send starts. This path uses the loading dialog, not row
        // progress views.
        fragment.isSendingDial = true
        fragment.loadingDialog?.show()
        fragment.downloadDialFile(dialModel.filePath)
    }
}
