package app.lambdas

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

/**
 * The buttons of the today screen's leave-app-to-share prompt: both close the dialog, and OK shares
 * a screenshot first.
 */
class InterceptorDialogListener(
    private val dialog: CommonDialog,
    private val fragment: TodayCircleFragment
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        DateUtils.shareUtils.shareScreenshot(fragment.requireActivity(), fragment.requireContext())
        dialog.dismiss()
    }
}
