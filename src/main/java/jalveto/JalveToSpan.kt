/*
 * A clickable text span that opens its URL in the in-app web view screen when tapped.
 */
package jalveto

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.shield.ShieldActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.AppLogger
import constants.IntentKeys

class JalveToSpan(private val activity: ShieldActivity, private val url: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        AppLogger.logDebug("点击事件")
        val context = AppContextHolder.getAppContext()
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.WEB_URL_KEY, url)
        // The intent is built with the application context but started from the activity, so the
        // web view joins that activity's task without a new-task flag.
        activity.startActivity(intent)
    }
}
