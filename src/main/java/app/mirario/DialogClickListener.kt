/*
 * Handles the dialog's two buttons: cancel only closes it, while OK shares a screenshot through
 * the fragment's activity and context and then closes it.
 */
package app.mirario

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class DialogClickListener(
    private val dialog: CommonDialog,
    private val fragment: MiraRioFragment
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        DateUtils.shareUtils.shareScreenshot(fragment.requireActivity(), fragment.requireContext())
        dialog.dismiss()
    }
}
