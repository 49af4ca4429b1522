/*
 * Reacts to the location permission request. When denied permissions must be granted in settings,
 * it shows a reminder dialog leading there. On a result, it updates DateUtils.permissionGranted
 * and calls startGpsSport if fine location was granted.
 */
package app.sport

import android.Manifest
import com.permissionx.guolindev.request.ForwardScope
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportTypeActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.getAppString
import io.ForwardToSettingsCallback
import io.PermissionResultCallback
import res.StringRes

class SportPermissionCallback(@JvmField val activity: LimitStartSportTypeActivity): ForwardToSettingsCallback, PermissionResultCallback {
    override fun onForwardToSettings(scope: ForwardScope, deniedList: ArrayList<String>) {
        activity.apply {
            AppLogger.logDebug("未申请的权限： $deniedList")
            // The message depends only on the first denied permission: READ_CALENDAR gets the
            // calendar text and anything else the location text. An empty deniedList would throw
            // here.
            val dialog = getDialog(
                getAppString(StringRes.reminder),
                if (deniedList[0] == Manifest.permission.READ_CALENDAR)
                    getAppString(StringRes.permission_calendar_custom_description)
                else
                    getAppString(StringRes.permission_location_custom_description)
            ).setNegtive(getAppString(StringRes.picture_cancel))
                .setPositive(getAppString(StringRes.picture_go_setting))
            dialog.setOnClickBottomListener(PermissionSettingsClickListener(dialog, this))
            dialog.show(supportFragmentManager, "manualPermissionDialog")
        }
    }

    override fun onPermissionsResult(
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>,
        allGranted: Boolean
    ) {
        activity.also {activity ->
            grantedList.forEach {
                if(it == Manifest.permission.ACCESS_FINE_LOCATION) {
                    AppLogger.i("Permission","READ_PHONE_STATE are granted")
                    AppLogger.logDebug("用户已经同意该权限:$it")
                    DateUtils.permissionGranted = true
                    // Runs only when not all permissions were granted; if all were, the branch
                    // below calls it, so startGpsSport runs once either way.
                    if (!allGranted) activity.startGpsSport()
                }
            }
            if (allGranted) {
                AppLogger.i("Permission","All permissions are granted")
                AppLogger.logDebug("用户已经同意该权限:")
                DateUtils.permissionGranted = true
                activity.startGpsSport()
            } else {
                AppLogger.i("Permission","These permissions are denied: " + deniedList)
                DateUtils.permissionGranted = false
            }
        }
    }

}
