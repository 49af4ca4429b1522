/*
 * Handles the two buttons of the permission-settings dialog. Cancel just dismisses it, while OK
 * opens the system app details page for this package and then dismisses.
 */
package com.dradanor.orunningplus.base

import android.content.Intent
import android.net.Uri
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * The dialog comes through a ref, whose element must be set before any click or the non-null
 * assertion throws.
 */
class DialogClickListener(
    val dialogRef: Ref.ObjectRef<CommonDialog>,
    val activity: BaseActivity<*>
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialogRef.element!!.dismiss()
    }

    override fun onOkClick() {
        val localIntent = Intent()
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.parse(
            "package:" + DateUtils.commonUtils.getAppPackageName(OSportApplication.contextHolder.getAppContext())
        )
        localIntent.data = uri
        activity.startActivity(localIntent)
        dialogRef.element!!.dismiss()
    }
}
