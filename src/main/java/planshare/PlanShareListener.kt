package planshare

import android.graphics.Bitmap
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog

/** The "leave the app to share" dialog of the plan share screen: OK shares the plan picture. */
class PlanShareListener(val dialog: CommonDialog, val bitmap: Bitmap, val activity: PlanShareActivity) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        ShareUtils.shareBitmap(activity, bitmap)
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
