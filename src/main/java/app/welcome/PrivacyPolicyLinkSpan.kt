/*
 * Turns a span of the privacy-policy text into a link. A tap opens WebViewActivity with the URL
 * from CommonUtils.getPrivacyPolicyUrl and the localized privacy-policy title as the page title.
 */
package app.welcome

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import constants.IntentKeys
import res.StringRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyLimitActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogUtils

class PrivacyPolicyLinkSpan(val activity: PrivacyPolicyLimitActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        LogUtils.logDebug("点击事件")
        val context: Context = OSportApplication.getContext()
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.URL, CommonUtils.getPrivacyPolicyUrl())
        intent.putExtra(
            "activity_action_title",
            OSportApplication.getContext().resources.getString(StringRes.settings_privacy_policy)
        )
        // The intent is built with the application context but started from the activity, so it
        // opens in the activity's task without needing a new-task flag.
        activity.startActivity(intent)
    }
}
