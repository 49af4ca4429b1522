package listener

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/**
 * The warning icons of the diagnostics screen. kind 2 (firmware) opens the firmware update screen,
 * kind 1 (app) the app's store page.
 * Any other kind (0, permissions) fixes the first missing item of the screen's list: Bluetooth
 * off asks to turn it on, battery optimisation asks to be ignored (both answered in the screen's
 * onActivityResult), notification access and location open their system settings, and the
 * remaining runtime permissions are requested.
 */
class PermissionClickListener(private val activity: DiagnosticsActivity, private val kind: Int) :
    View.OnClickListener {

    @SuppressLint("MissingPermission", "BatteryLife")
    override fun onClick(v: View?) {
        if (kind == 2) {
            activity.startActivity(Intent(activity, FirmwareUpdateActivity::class.java))
            return
        }
        if (kind == 1) {
            // A newer app is out: its store page opens.
            CommonUtils.openAppStore(activity)
            return
        }
        val missing = activity.missingPermissions
        when {
            missing.contains("android.permission.BLUETOOTH") ->
                activity.startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    DiagnosticsActivity.REQUEST_ENABLE_BT
                )

            missing.contains("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") ->
                activity.startActivityForResult(
                    Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + activity.packageName)
                    ),
                    DiagnosticsActivity.REQUEST_IGNORE_BATTERY_CODE
                )

            missing.contains("android.permission.ACCESS_NOTIFICATION_POLICY") ->
                activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))

            missing.contains("android.permission-group.LOCATION") ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

            missing.isNotEmpty() ->
                // The answer shows when the screen resumes and checks again.
                PermissionX.init(activity).permissions(missing.toList()).request(
                    object : RequestCallback {
                        override fun onResult(
                            allGranted: Boolean,
                            grantedList: List<String>,
                            deniedList: List<String>
                        ) {
                        }
                    })
        }
    }
}
