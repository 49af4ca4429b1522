package app.patriarch.action

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchSettingFragment
import com.dradanor.orunningplus.function.web.WebViewActivity
import constants.IntentKeys
import res.StringRes

/**
 * The link rows of the parent settings page: [url] opens in the web page screen. Index 0 is the
 * privacy policy (titled so, with url_type "PP" as the settings page passes it); 1 is the user
 * notice, for which the resources hold no title, so the web screen keeps its own.
 */
class PatriarchFragmentTargetClickListener(
    private val fragment: PatriarchSettingFragment,
    private val url: String,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.context, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.webUrlKey, url)
        if (index == 0) {
            intent.putExtra("activity_action_title", fragment.getString(StringRes.settings_privacy_policy))
            intent.putExtra("url_type", "PP")
        }
        fragment.startActivity(intent)
    }
}
