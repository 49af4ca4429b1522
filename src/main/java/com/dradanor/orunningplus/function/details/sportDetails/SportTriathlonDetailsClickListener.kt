/*
 * Handles a click on the triathlon details screen based on clickType: 0 closes the activity, and
 * any other value starts a share. Sharing is guarded by activity.isSharing. The flag is set before
 * the share starts and cleared one second later on the main thread, so repeated taps within that
 * second are ignored.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.os.Looper
import android.view.View
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import app.device.TelephonyUtils

/**
 * OnClickListener cho SportTriathlonDetailsActivity.
 *
 * Dispatch 2 onClick patterns (click vào back/share) qua `clickType` param.
 *
 * @property activity Parent Activity instance, truy cập state/methods.
 * @property clickType 0 = back (finish), else = share (dialog hoặc share scrollView).
 */
class SportTriathlonDetailsClickListener(
    private val activity: SportTriathlonDetailsActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> activity.finish()
            else -> {
                if (!activity.isSharing) {
                    activity.isSharing = true
                    // When the map layout is visible, a reminder dialog with cancel and OK buttons
                    // is shown first, and its buttons are handled by
                    // SportTriathlonShareDialogListener. Otherwise the share options for the
                    // scroll view open directly.
                    if (activity.mBind.mapLayout.visibility == View.VISIBLE) {
                        val reminder = OSportApplication.getContext().resources.getString(R.string.reminder)
                        val tip = OSportApplication.getContext().resources.getString(R.string.leave_app_share_tip)
                        val dialog =
                            activity.getDialog(reminder, tip)
                                .applyNegativeButton(
                                    OSportApplication.getContext().resources.getString(R.string.picture_cancel)
                                )
                                .applyPositiveButton(
                                    OSportApplication.getContext().resources.getString(R.string.ok)
                                )
                        dialog.setOnClickBottomListener(SportTriathlonShareDialogListener(dialog, activity))
                        dialog.show(activity.supportFragmentManager, "SportTriathlonDetailsActivity")
                    } else {
                        TelephonyUtils.getSharedInstance()
                            .showShareOptions(
                                activity.mBind.scrollView,
                                activity.themeColor,
                                activity,
                                activity,
                                activity.supportFragmentManager
                            )
                    }
                    // The reset is scheduled as soon as either branch returns, not when the dialog
                    // or share sheet closes, so the flag does not show whether sharing is still in
                    // progress.
                    android.os.Handler(Looper.getMainLooper()).postDelayed({
                        activity.isSharing = false
                    }, 1000L)
                }
            }
        }
    }
}
