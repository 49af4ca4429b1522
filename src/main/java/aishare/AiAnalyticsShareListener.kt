package aishare

import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.view.CommonDialog
import paishare.shareScreen

/** The "leave the app to share" dialog of the AI health report: OK shares a picture of the screen. */
class AiAnalyticsShareListener(val dialog: CommonDialog, val activity: AiAnalyticsActivity) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        shareScreen(activity)
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
