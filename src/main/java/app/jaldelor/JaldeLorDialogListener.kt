/*
 * Handles the two buttons of the share confirmation dialog, and both buttons dismiss it. OK shares
 * a screenshot only while the shared flag is false, setting the flag first and posting
 * ResetFlagRunnable to the main thread 1000 ms later.
 */
package app.jaldelor

import android.os.Handler
import android.os.Looper
import com.dradanor.orunningplus.function.details.ResetFlagRunnable
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class JaldeLorDialogListener(val dialog: CommonDialog, val isClickForbidden: Ref.BooleanRef, val activity: JaldeLorActivity) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog?.run {
            dismiss()
        }
    }

    override fun onOkClick() {
        // The flag is shared with DialogClickListener, so an OK click while it is set skips the
        // share but still dismisses.
        if (isClickForbidden.element == false) {
            // 禁止此弹窗再次点击
            isClickForbidden.element = true
            DateUtils.shareHelper.shareScreenshot(activity, activity)

            // 在1秒后将isClickForbidden标志重置为false，使其可以再次被点击
            val resetFlagRunnable = ResetFlagRunnable(
                isClickForbidden,
                6
            )
            Handler(Looper.getMainLooper()).postDelayed(resetFlagRunnable, 1000)
        }
        dialog?.run {
            dismiss()
        }
    }
}
