/*
 * Button handler for the permission dialog: cancel dismisses it and finishes LimitConnectActivity,
 * while OK opens this app's system details settings page, addressed by a package: URI, and then
 * dismisses the dialog.
 */
package com.dradanor.orunningplus.function.connect

import android.content.Intent
import android.net.Uri
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class PermissionDialogListener(
    private val dialogRef: CommonDialog,
    private val activity: LimitConnectActivity
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialogRef.dismiss()
        activity.finish()
    }

    override fun onOkClick() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data =
            Uri.parse("package:" + DateUtils.appInfoUtils.getAppPackageName(OSportApplication.contextHolder.getContext()))
        activity.startActivity(intent)
        dialogRef.dismiss()
    }
}
