package notify

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys

/**
 * Taps on the notification settings screen: kind 0 the toolbar's "all on"/"all off" text, which
 * turns every listed app on (or off) through its row's own switch action; kind 1 the privacy
 * policy link, opened in the app's web view.
 */
class NotifyClickListener(val activity: NotifiManagerActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val toolbarRight = activity.mBind.includeToolbar.tvRight
                val turnOn = toolbarRight.text == activity.getString(R.string.notification_all_on)
                for (item in activity.settingsAdapter.data) {
                    if (!item.isShowSwitch || item.isEnable == turnOn) continue
                    SwitchChangeListener(item, item, 0).onCheckedChanged(null, turnOn)
                }
                activity.settingsAdapter.notifyDataSetChanged()
                toolbarRight.text = activity.getString(
                    if (turnOn) R.string.notification_all_off else R.string.notification_all_on
                )
            }
            else -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.URL, DateUtils.getPrivacyLink())
                activity.startActivity(intent)
            }
        }
    }
}
