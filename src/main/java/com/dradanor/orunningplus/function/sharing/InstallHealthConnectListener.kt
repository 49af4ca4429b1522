package com.dradanor.orunningplus.function.sharing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dradanor.orunningplus.view.CommonDialog

/**
 * The "install Health Connect" tip of the data sharing screen: OK opens Health Connect's page in
 * the app store (or on the web when no store app is there) and closes the tip.
 */
class InstallHealthConnectListener(
    val activity: android.app.Activity,
    val dialog: CommonDialog,
) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$HEALTH_CONNECT")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$HEALTH_CONNECT"))
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }

    companion object {
        const val HEALTH_CONNECT = "com.google.android.apps.healthdata"
    }
}
