/*
 * Reacts to denied permissions and to the results of a permission request. For the location
 * source, a denial hands off to the activity's background-location check on Android 10 and up,
 * while older versions show a dialog that sends the user to app settings; other sources defer to
 * BaseActivity.handleDeniedPermissions. Results update the shared location flag in DateUtils. When
 * not all permissions are granted, a command is also sent to the BLE device.
 */
package com.dradanor.orunningplus.base

import android.os.Build
import com.permissionx.guolindev.request.ForwardScope
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog
import command.CommandBuilder
import app.device.TelephonyUtils
import bleutils.ByteHexUtils
import io.PermissionDeniedCallback
import io.PermissionResultCallback
import kotlin.jvm.internal.Ref
import res.StringRes

class PermissionCallbackHandler(
    val activity: BaseActivity<*>,
    val source: Int) : PermissionDeniedCallback, PermissionResultCallback {

    override fun onPermissionsDenied(dispatcher: ForwardScope, permissionsDenied: ArrayList<String>) {
        when (source) {
            SOURCE_LOCATION -> {
                GeoLogUtils.d("$UNAPPLIED_PERMISSIONS\uff1a $permissionsDenied")
                // An empty denial list shows nothing.
                if (permissionsDenied.isNotEmpty()) {
                    // Android 10 及以上请求后台定位
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.checkAndRequestBackgroundLocation(OSportApplication.contextHolder.getAppContext())
                    } else {
                        val titleStr = ShareUtils.getAppString(StringRes.reminder)
                        val contentStr = ShareUtils.getAppString(StringRes.permission_location_custom_description)
                        // Only the first denied permission picks the text: if it is READ_CALENDAR
                        // the calendar explanation is shown, otherwise the location one.
                        val newContent = if (permissionsDenied[0] == "android.permission.READ_CALENDAR") {
                            ShareUtils.getAppString(StringRes.permission_calendar_custom_description)
                        } else {
                            contentStr
                        }
                        // The ref is filled before the listener is attached, so
                        // DialogClickListener can dismiss the same dialog it belongs to.
                        val commonDialogObjectRef = Ref.ObjectRef<CommonDialog>()
                        val commonDialog = activity.getDialog(titleStr, newContent)//提示框的标题和内容
                            .setNegtive(ShareUtils.getAppString(StringRes.picture_cancel))
                            .setPositive(ShareUtils.getAppString(StringRes.picture_go_setting))
                        commonDialogObjectRef.element = commonDialog
                        commonDialog.setOnClickBottomListener(DialogClickListener(commonDialogObjectRef, activity))
                        commonDialogObjectRef.element.show(activity.supportFragmentManager, "manualPermissionDialog")
                    }
                }
            }
            else -> BaseActivity.handleDeniedPermissions(activity, dispatcher, permissionsDenied)
        }
    }

    override fun onPermissionsResult(
        allowedList: ArrayList<String>,
        deniedList: ArrayList<String>,
        isAllGranted: Boolean
    ) {
        allowedList.forEach {
            GeoLogUtils.d("${USER_AGREED}:$it")
            if (it == "android.permission.ACCESS_FINE_LOCATION") {
                DateUtils.hasLocationPermission = true
            }
        }
        // A fine-location grant above sets the flag true, but a partial result then resets it to
        // false, so the final value follows isAllGranted alone.
        if (isAllGranted) {
            GeoLogUtils.d("Permission", "All permissions are granted")
            GeoLogUtils.d("${USER_AGREED}:")
            DateUtils.hasLocationPermission = true
            // The telephony helper is notified, with the activity, only on a full grant.
            TelephonyUtils.getSharedInstance().onPermissionsGranted(activity)
        } else {
            GeoLogUtils.d("Permission", "These permissions are denied: $deniedList")
            DateUtils.hasLocationPermission = false
            // On a partial grant a fixed command is built and sent through the shared BLE manager.
            AccountManager.bleManager.sendCommand(
                CommandBuilder.getInstance().build((-88).toByte(), 2.toByte(), ByteHexUtils.hexToBytes("00"))
            )
        }
    }

    companion object {
        private const val SOURCE_LOCATION = 0
        private const val UNAPPLIED_PERMISSIONS = "未申请的权限"
        private const val USER_AGREED = "用户已经同意该权限"
    }
}
