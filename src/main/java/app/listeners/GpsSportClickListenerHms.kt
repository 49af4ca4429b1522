/*
 * Turns each click into one fixed action chosen by the code passed at construction, so one class
 * can serve several views of GpsSportActivityHms. Every click reads shared state on the activity:
 * BLE connection status, device type, and its bound tip view. Codes 0 to 4 open screens or change
 * the tip's visibility, and any other code shows a reminder dialog.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.connect.LimitConnectActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref
import res.StringRes

/** Click listener for GpsSportActivityHms. Handles the connection tip, settings and the disconnect dialog. */
@Suppress("DEPRECATION")
class GpsSportClickListenerHms(
    private val activity: GpsSportActivityHms,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The connect screen opens only while no device is connected, so the click does
                // nothing otherwise.
                if (!BleDeviceManager.getInstance().isConnected()) {
                    activity.startTo(LimitConnectActivity::class.java)
                }
            }

            1 -> activity.mBind.includeBar.tipView.visibility = View.GONE
            2 -> {
                // The device type is matched by exact string equality, so any other value,
                // including an unexpected one, makes the tip visible.
                if (activity.deviceType == "DEVICE_YC" || activity.deviceType == "DEVICE_CRP") {
                    activity.mBind.includeBar.tipView.visibility = View.GONE
                } else {
                    activity.mBind.includeBar.tipView.visibility = View.VISIBLE
                }
            }

            // Codes 3 and 4 behave the same and always pass settings type 0.
            3, 4 -> {
                val intent = Intent(activity, MotionSettingsActivity::class.java)
                intent.putExtra("SETTINGS_TYPE", 0)
                activity.startActivity(intent)
            }
            else -> {
                // The Ref lets DismissDialogListener reach the dialog created here. Either button
                // only dismisses it.
                val dialog = Ref.ObjectRef<CommonDialog>()
                dialog.element = activity.getDialog(
                    activity.getString(StringRes.reminder),
                    activity.getString(StringRes.sport_ble_alerts_when_during_tip)
                )
                dialog.element.setOnClickBottomListener(DismissDialogListener(dialog))
                // The tag names this dialog inside the activity's fragment manager.
                dialog.element.show(activity.getSupportFragmentManager(), "showDisconnectTips")
            }
        }
    }
}
