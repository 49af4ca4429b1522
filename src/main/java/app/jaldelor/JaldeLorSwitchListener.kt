/*
 * Reacts to the two switches on the daily quote settings screen. Type 0 sets the notification flag
 * and any other type sets the smart watch flag; each is written to both the activity field and a
 * shared preference. Either way, the notification time row is shown while at least one flag is on
 * and hidden once both are off.
 */
package app.jaldelor

import android.view.View

import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton

class JaldeLorSwitchListener(val activity: JaldeLorSettingActivity, val type: Int) :
    SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {

        when (type) {
            0 -> {
                activity.apply {
                    notificationOpen = isChecked
                    SharedPrefsUtils.putValue(isChecked, "is_today_quote_notfication_is_open")

                    // notificationOpen is set above before this check, since the visibility reads
                    // both fields.
                    mBind.rlJaldeLorSettingNotficationTime.visibility =
                        if (notificationOpen || smartWatchOpen) View.VISIBLE else View.GONE


                }


            }

            else -> {
                activity.apply {
                    smartWatchOpen = isChecked
                    if (smartWatchOpen) {
                        LogUtils.d("发送给手表")

                    }
                    SharedPrefsUtils.putValue(isChecked, "today_quote_smart_watch_is_open")

                    mBind.rlJaldeLorSettingNotficationTime.visibility =
                        if (notificationOpen || smartWatchOpen) View.VISIBLE else View.GONE

                }
            }

        }

    }
}
