/*
 * Handles the bottom buttons of a CommonDialog shown for the Today fragment. Cancel only dismisses
 * it, while OK first shares a screenshot of the fragment's activity and then dismisses.
 */
package app.today.ui

import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog

class TodayPermissionDialogListener(
    private val dialog: CommonDialog,
    private val fragment: TodayFragment
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        ShareUtils.shareScreenshot(fragment.requireActivity(), fragment.requireContext())
        dialog.dismiss()
    }
}
