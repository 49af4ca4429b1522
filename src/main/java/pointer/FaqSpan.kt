package pointer

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.CommonUtils
import constants.IntentKeys

/**
 * The help icon in the pointer watch's connect text: it opens the FAQ in the app's web view, as
 * the help screen's FAQ entry does.
 */
class FaqSpan(val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.URL, CommonUtils.getSupportUrl())
        activity.startActivity(intent)
    }
}
