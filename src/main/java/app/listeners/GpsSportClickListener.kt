/*
 * Handles clicks on the GPS sport screen, with the constructor's type choosing what each click
 * does. Some types show or hide the connect tip in the top layout, some open
 * MotionSettingsActivity, one shows a reminder dialog and one sends the user to the connect
 * screen. Every action works through the activity's views, dialogs and startActivity, and the
 * listener keeps no state of its own.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.connect.LimitConnectActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.view.CommonDialog
import res.StringRes

class GpsSportClickListener(activity: GpsSportActivity, type: Int) : View.OnClickListener {

    private val activity : GpsSportActivity
    private val type : Int

    init {
        this.activity = activity
        this.type = type
    }

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                activity.mBind.layoutTop.llConnectTip.visibility = View.GONE
            }
            1 -> {
                // For example, deviceModel "DEVICE_CRP" hides the tip, while any other model, an
                // empty string included, shows it.
                if (activity.deviceModel != "DEVICE_YC" && activity.deviceModel != "DEVICE_CRP") {
                    activity.mBind.layoutTop.llConnectTip.visibility = View.VISIBLE
                } else {
                    activity.mBind.layoutTop.llConnectTip.visibility = View.GONE
                }
            }
            2 -> {
                val intent = Intent(activity, MotionSettingsActivity::class.java)
                // Types 2 and 3 both open the settings screen with SETTINGS_TYPE 0.
                intent.putExtra("SETTINGS_TYPE", 0)
                activity.startActivity(intent)
            }
            3 -> {
                val intent = Intent(activity, MotionSettingsActivity::class.java)
                intent.putExtra("SETTINGS_TYPE", 0)
                activity.startActivity(intent)
            }
            4 -> {
                val dailyPromptsDialog = activity.getDialog(
                    activity.getString(StringRes.reminder),
                    activity.getString(StringRes.sport_ble_alerts_when_during_tip)
                )
                // Both buttons only dismiss the dialog, so it serves purely as a notice.
                dailyPromptsDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                    override fun onCancelClick() {
                        dailyPromptsDialog.dismiss()
                    }

                    override fun onOkClick() {
                        dailyPromptsDialog.dismiss()
                    }
                })
                // The tag "showDisconnectTips" names the fragment in supportFragmentManager.
                dailyPromptsDialog.show(
                    activity.supportFragmentManager,
                    "showDisconnectTips"
                )
            }
            else -> {
                // When a device is already connected, this click does nothing.
                if (!BleDeviceManager.userManager.isConnected) {
                    activity.startTo(LimitConnectActivity::class.java)
                }
            }
        }
    }

}
