/*
 * Routes a click on the general settings screen by an action code fixed at construction. Code 0
 * opens AboutActivity and code 1 opens AGPSActivity. Any other value builds the reset confirmation
 * dialog, gives it a ResetListener that holds that same dialog, and shows it under the tag
 * SettingGeneralActivity.
 */
package app.settings.ui

import app.click.settings.ResetListener
import android.view.View
import com.dradanor.orunningplus.function.about.AboutActivity
import com.dradanor.orunningplus.function.agps.AGPSActivity
import com.dradanor.orunningplus.function.general.SettingGeneralActivity
import com.dradanor.orunningplus.view.CommonDialog
import res.StringRes

class SettingGeneralClickListener(
    private val activity: SettingGeneralActivity,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                activity.startTo(AboutActivity::class.java)
            }
            1 -> {
                activity.startTo(AGPSActivity::class.java)
            }
            else -> {
                val dialog: CommonDialog = activity.getDialog(
                    activity.getString(StringRes.settings_reset),
                    activity.getString(StringRes.reset_dialog_message)
                )

                // The listener is set before show, so the dialog's bottom buttons already have
                // their handler when it appears.
                dialog.setOnClickBottomListener(
                    ResetListener(dialog)
                )
                // 显示
                dialog.show(activity.supportFragmentManager, "SettingGeneralActivity")
            }
        }
    }
}
