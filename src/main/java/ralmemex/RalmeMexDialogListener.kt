/*
 * Handles the share-confirmation dialog: OK shares a screenshot of the fragment's host activity
 * through DateUtils.shareHelper, and cancel does nothing else. Both buttons dismiss the dialog.
 */
package ralmemex

import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class RalmeMexDialogListener(private val dialog: CommonDialog, private val fragment: RalmeMexFragment) :
    CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        DateUtils.shareHelper.shareScreenshot(fragment.requireActivity(), fragment.requireContext())
        dialog.dismiss()
    }
}
