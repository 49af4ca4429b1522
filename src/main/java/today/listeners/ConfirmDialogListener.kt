/*
 * Backs the two buttons of the share confirmation dialog: cancel only closes it, while OK first
 * shares a screenshot of the fragment's activity and then closes the dialog.
 */
package today.listeners

import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class ConfirmDialogListener(private val dialog: CommonDialog, private val fragment: IcMiraRioFragment) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        // 分享
        DateUtils.shareScreenshot(fragment.requireActivity(), fragment.requireContext())
        dialog.dismiss()
    }
}
