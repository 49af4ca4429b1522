/*
 * Makes a span of text clickable, so a tap opens the in-app web view on the privacy policy page
 * with its address and a title as extras.
 */
package com.dradanor.orunningplus.function.googleFit

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import constants.IntentKeys
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import res.StringRes

class PrivacyPolicySpan(private val activity: HealthConnectActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        GeoLogUtils.logDebug("点击事件")
        val context: Context = AppContextHolder.getAppContext()
        // The intent is built on the application context but started from the activity, so no
        // new-task flag is needed.
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.WEB_URL, DateUtils.NestedUtils.getPrivacyPolicyUrl())
        intent.putExtra("activity_action_title", AppContextHolder.getAppContext().getResources().getString(
            StringRes.settings_privacy_policy))
        activity.startActivity(intent)
    }
}
