package com.dradanor.orunningplus.function.googleFit

import com.dradanor.orunningplus.view.CommonDialog

/**
 * The "leave the app for Health Connect" tip: OK asks Health Connect for the write permissions the
 * screen needs; cancel just closes the tip.
 */
class OpenHealthConnectListener(
    val dialog: CommonDialog,
    val activity: HealthConnectActivity,
) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        activity.permissionLauncher.launch(activity.requiredPermissions)
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
