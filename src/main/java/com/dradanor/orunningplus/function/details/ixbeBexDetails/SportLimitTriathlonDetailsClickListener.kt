/*
 * Handles clicks on the triathlon details screen, with the behaviour chosen by an action code: 0
 * closes the activity, and any other value shares its scroll view. Sharing asks first through a
 * confirmation dialog when the share tip is showing, and shares at once otherwise. The activity's
 * loaded flag is shared state that blocks repeat taps for one second.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import app.device.TelephonyUtils
import res.StringRes

class SportLimitTriathlonDetailsClickListener(private val activity: SportLimitTriathlonDetailsActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Ignore repeated clicks until the delayed reset below
                if (!activity.loaded) {
                    activity.loaded = true
                    // When the tip is visible, the share waits for the dialog's OK, which
                    // LeaveDialogClickListener handles.
                    if (activity.mBind.shareTipView.visibility == View.VISIBLE) {
                        val dialog = activity.getDialog(
                            OSportApplication.contextHolder.getString(StringRes.reminder),
                            AppContextHolder.getAppContext().resources.getString(StringRes.leave_app_share_tip)
                        )
                            .setNegativeButton(OSportApplication.contextHolder.getString(StringRes.picture_cancel))
                            .setPositiveButton(OSportApplication.contextHolder.getString(StringRes.ok))
                        dialog.setOnClickBottomListener(LeaveDialogClickListener(dialog, activity))
                        dialog.show(activity.supportFragmentManager, "SportLimitTriathlonDetailsActivity")
                    } else {
                        // Without the tip, the scroll view is shared right away in the activity's
                        // theme color.
                        TelephonyUtils.getSharedInstance().shareScrollView(
                            activity.mBind.scrollView,
                            activity.themeColor,
                            activity,
                            activity,
                            activity.supportFragmentManager
                        )
                    }

                    // The flag is cleared on the main thread 1000 ms later, whether or not the
                    // share or the dialog has finished, so a later tap can start another share.
                    Handler(Looper.getMainLooper()).postDelayed({ activity.loaded = false }, 1000)
                }
            }
        }

    }
}
