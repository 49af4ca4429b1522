package app.welcome

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import constants.IntentKeys
import res.StringRes

/**
 * A clickable text span on the privacy policy screen. It opens the in-app web view on the privacy
 * policy address and passes the localized privacy policy title under activity_action_title.
 */
class PrivacyPolicySpan(activity: PrivacyPolicyActivity) : ClickableSpan() {

    private val activity: PrivacyPolicyActivity
    init {
        this.activity = activity
    }

    override fun onClick(widget: View) {
        GeoLogUtils.logDebug("点击事件")
        val context = OSportApplication.getContext()
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra(IntentKeys.WEB_URL, CommonUtils.getPrivacyPolicyUrl())
            putExtra("activity_action_title", context.getString(StringRes.settings_privacy_policy))
        }
        // The intent is built with the application context but started from the activity, so it
        // opens in the activity's task.
        activity.startActivity(intent)
    }

}
