package paishare

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog

/** Shares a picture of what [activity] shows now. */
internal fun shareScreen(activity: Activity) {
    val view = activity.window.decorView.rootView
    if (view.width <= 0 || view.height <= 0) return
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    ShareUtils.shareBitmap(activity, bitmap)
}

/** The "leave the app to share" dialog of the PAI screen: OK shares a picture of the screen. */
class PaiShareListener(val dialog: CommonDialog, val activity: PAIVitalityIndexActivity) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        shareScreen(activity)
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}

/** The same dialog on the limit-design PAI screen. */
class LimitPaiShareListener(val dialog: CommonDialog, val activity: LimitPAIVitalityIndexActivity) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        shareScreen(activity)
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
