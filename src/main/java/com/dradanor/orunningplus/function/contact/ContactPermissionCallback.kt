/*
 * Handles the permission outcome for the contact screen. A denial shows a dialog whose settings
 * button is handled by AppSettingsDialogListener. A grant sets the shared
 * DateUtils.permissionGranted flag and opens the contact picker. Both callbacks act through the
 * ContactActivity passed in, which must still be alive when they fire.
 */
package com.dradanor.orunningplus.function.contact

import android.Manifest
import android.content.Intent
import com.permissionx.guolindev.request.ForwardScope
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.HLog
import io.PermissionDeniedCallback
import io.PermissionResultCallback

class ContactPermissionCallback( private val activity: ContactActivity) : PermissionDeniedCallback, PermissionResultCallback {
    override fun onPermissionsDenied(
        scope: ForwardScope,
        permissions: java.util.ArrayList<String>
    ) {
        HLog.e("未申请的权限： $permissions")
        with(activity) {
            // The dialog comes from the activity, and its two button labels are set before it is
            // shown.
            val dialog = getDialog(
                OSportApplication.appContext.getString(R.string.reminder),
                AppContextHolder.getAppContext().resources.getString(R.string.permission_readcontacts)

            )
                .setNegtiveText(OSportApplication.appContext.getString(R.string.picture_cancel))
                .setPositiveText(OSportApplication.appContext.getString(R.string.picture_go_setting))
            dialog.setOnClickBottomListener(AppSettingsDialogListener(dialog, this))
            // The tag names this dialog inside the activity's fragment manager.
            dialog.show(  this.supportFragmentManager, "manualPermissionDialog2")
        }
    }

    override fun onPermissionsResult(
        permissions: java.util.ArrayList<String>,
        arrayList: java.util.ArrayList<String>,
        runtime: Boolean
    ) {
        // Each list entry that equals the fine-location permission sets the flag and starts the
        // picker.
        for (permission in permissions) {
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION)
            run {
                HLog.d("Permission", "READ_PHONE_STATE are granted")
                HLog.e("用户已经同意该权限:$permission")
                run {
                    DateUtils.permissionGranted = true
                   // The request code lets the activity tell this result apart in its
                   // activity-result handling.
                   activity.startActivityForResult(
                        Intent(
                            activity,
                            ContactSelectActivity::class.java
                        ),
                       activity.requestContactList
                    )
                }
            }
        }
        // runtime alone decides the flag: true also starts the picker, and false clears the flag
        // and logs the denied list.
        if (runtime) {
            HLog.d("Permission", "All permissions are granted")
            HLog.e("用户已经同意该权限:")
            run {
                DateUtils.permissionGranted = true
              activity.  startActivityForResult(
                    Intent(
                        activity,
                        ContactSelectActivity::class.java
                    ),
                  activity. requestContactList
                )
            }
        } else {
            HLog.d("Permission", "These permissions are denied: $arrayList")
            DateUtils.permissionGranted = false
        }
    }
}
