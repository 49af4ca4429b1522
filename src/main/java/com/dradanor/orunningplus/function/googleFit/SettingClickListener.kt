/*
 * Handles taps on the health-connect settings screen, choosing its behaviour from the action code
 * given at construction. Action 0 asks for confirmation in a dialog before leaving the app. Any
 * other code opens the FAQ page in the in-app web view.
 */
package com.dradanor.orunningplus.function.googleFit

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys
import res.StringRes

class SettingClickListener(
    val activity: HealthConnectSettingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val dialog = activity.getDialog(
                    OSportApplication.appContext.getString(StringRes.reminder),
                    OSportApplication.appContext.getString(StringRes.leave_app_general_tip)
                )
                    .setNegtive(OSportApplication.appContext.getString(StringRes.picture_cancel))
                    .setPositive(OSportApplication.appContext.getString(StringRes.ok))
                // The listener is given both the dialog and the activity, so the button choice is
                // handled outside this class.
                dialog.setOnClickBottomListener(HealthConnectDialogListener(dialog, activity))
                dialog.show(
                    activity.supportFragmentManager,
                    "HealthConnectSettingActivity"
                )
            }

            else -> {
                AppLogger.logDebug("faq_healthconnect_url：${DateUtils.getFaqHealthConnectUrl()}")
                val intent = Intent(activity, WebViewActivity::class.java)
                // The URL is fetched again rather than reused from the log line, so the logged
                // value and the opened value come from separate calls.
                intent.putExtra(IntentKeys.WEB_URL, DateUtils.getFaqHealthConnectUrl())
                activity.startActivity(intent)
            }
        }
    }
}
