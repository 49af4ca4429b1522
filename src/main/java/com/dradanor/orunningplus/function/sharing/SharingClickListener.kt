/*
 * Handles clicks on the automatic data sharing screen, with the action fixed when the listener is
 * built. Action 0 flags a pending Google Fit setup and opens that screen. Action 1 opens Health
 * Connect settings when it is installed, or else shows a single-button install reminder. Any other
 * action leads to Strava: it opens the Strava screen directly, returns a share choice to the
 * caller, or starts the Strava screen for a result.
 */
package com.dradanor.orunningplus.function.sharing

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import res.StringRes

class SharingClickListener(private val activity: AutomaticDataSharingActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.googleFitPending = true
                activity.startTo(GoogleFitActivity::class.java)
            }
            1 -> {
                if (activity.googleFitManager.availability === HealthConnectStatus.INSTALLED) {
                    activity.startTo(HealthConnectSettingActivity::class.java)
                } else {
                    val dialog = activity.getDialog(
                        activity.getString(StringRes.reminder),
                        activity.getString(StringRes.health_connect_install_tip)
                    )
                    // The positive button text comes from the application context. The install
                    // listener gets the same dialog instance so it can act on it.
                    val installDialog = dialog.setPositive(OSportApplication.getContextHolder().appContext.resources.getString(StringRes.ok)).setSingle(true)
                    installDialog.setOnClickBottomListener(InstallHealthConnectListener(activity, installDialog))
                    installDialog.setSingle(true)
                    installDialog.show(activity.supportFragmentManager, "AutomaticDataSharingActivity")
                }
            }
            else -> if (activity.shareFlag == 8) {
                activity.startTo(StravaActivity::class.java)
            } else if (activity.isSelectShare) {
                // In select-share mode the activity returns share_type 2 with RESULT_OK and closes
                // without opening Strava.
                val intent = Intent()
                intent.putExtra("share_type", 2)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else {
                val intent = Intent(activity, StravaActivity::class.java)
                // false skips StravaActivity's token check in onResume. The result comes back
                // under request code 10.
                intent.putExtra("updateStravaFlag", false)
                activity.startActivityForResult(intent, 10)
            }
        }
    }


}
