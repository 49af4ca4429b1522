/*
 * Handles the outcome of a runtime permission request for the diagnostics settings screen. When
 * permissions are forwarded as permanently denied, it picks an explanation text by the first
 * requested permission and asks the activity to show its settings dialog. For permissions with no
 * matching text, it instead opens the system app-details page. After a normal result, it logs
 * whether everything was granted or which permissions were denied, with one Samsung-specific
 * follow-up for SMS.
 */
package permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.permissionx.guolindev.request.ForwardScope
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import io.PermissionDeniedCallback
import io.PermissionResultCallback
import logutils.LogHelper
import res.StringRes

/**
 * Both callbacks read the requested permissions array rather than the lists they are passed, and
 * the denied path needs that array to be non-empty.
 */
class PermissionRequestCallback(
    private val permissions: Array<out String>,
    private val settingsActivity: DiagnosticsSettingActivity
) : PermissionDeniedCallback, PermissionResultCallback {

    // Explains the first permanently denied permission, or opens the app's settings page
    override fun onPermissionsDenied(scope: ForwardScope, denied: ArrayList<String>) {
        // The choice below keys on permissions[0] alone, not on denied, and an empty array throws
        // here. Example: requesting ACCESS_COARSE_LOCATION and then CAMERA shows the location
        // text, whichever of the two was denied.
        LogHelper.logTwoStrings("Permission被永久拒绝授权，请手动授予权限", permissions[0])

        // Branches are tested top to bottom and the first match wins. Each branch that matches
        // passes a localized string resource to the activity's settings dialog.
        if (permissions[0] == Manifest.permission.READ_CALENDAR || permissions[0] == Manifest.permission.WRITE_CALENDAR) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_calendar_custom_description))
        } else if (permissions[0] == Manifest.permission.CAMERA) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_camera_custom_description))
        } else if (permissions[0] == Manifest.permission.READ_CALL_LOG) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_call_log_custom_description))

        } else if (permissions[0] == Manifest.permission.READ_CONTACTS) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_call_log_custom_description))
        } else if (permissions[0] == Manifest.permission.ANSWER_PHONE_CALLS) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_call_custom_description))
        } else if (permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION || permissions[0] == Manifest.permission.ACCESS_COARSE_LOCATION) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_location_custom_description))
        } else if (permissions[0] == Manifest.permission.BLUETOOTH_SCAN) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_nearby_devices_custom_description))
        } else if (permissions[0] == Manifest.permission.READ_SMS || permissions[0] == Manifest.permission.SEND_SMS || permissions[0] == Manifest.permission.RECEIVE_SMS) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_sms_custom_description))
        } else if (permissions[0] == Manifest.permission.POST_NOTIFICATIONS) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_notification_custom_description))
        } else if (permissions[0] == Manifest.permission.READ_PHONE_STATE) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_call_and_call_log_custom_description))
        } else if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE || permissions[0] == Manifest.permission.POST_NOTIFICATIONS) {
            settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_storage_custom_description))
        } else {
            // A permission with no text here, such as RECORD_AUDIO, skips the dialog and opens
            // this app's details page in system settings, addressed by a package: URI.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:" + CommonUtils.getAppPackageName(AppContextHolder.getAppContext()))
            settingsActivity.startActivity(intent)
        }


    }

    override fun onPermissionsResult(
        granted: ArrayList<String>,
        denied: ArrayList<String>,
        isAllGranted: Boolean
    ) {
        // The branch depends only on isAllGranted, and granted is never read.
        if (isAllGranted) {
            AppLogger.logDebugTagged("Permission", "All permissions are granted")

            // When Build.BRAND is exactly the lowercase "samsung" and READ_SMS was among the
            // requested permissions, the SMS explanation dialog is shown even after a full grant.
            if (Build.BRAND == "samsung" && permissions.contains(Manifest.permission.READ_SMS)) {
                settingsActivity.showSettingDialog(AppContextHolder.getAppContext().resources.getString(StringRes.permission_sms_custom_description))
            }

        } else {
            // The denied permissions are only logged on this path, with no dialog or settings
            // page.
            AppLogger.logDebugTagged("Permission", "These permissions are denied: $denied")

        }
    }
}
