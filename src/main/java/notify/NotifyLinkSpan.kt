package notify

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity

/**
 * The "view solution" link under "no messages arrive" on the notification settings screen: it
 * opens the diagnostics screen, which checks the permissions notifications need.
 */
class NotifyLinkSpan(val activity: NotifiManagerActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, DiagnosticsActivity::class.java))
    }
}
