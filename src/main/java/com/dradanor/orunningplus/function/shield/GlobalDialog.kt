package com.dradanor.orunningplus.function.shield

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** Asks whether to open the company's page named on the shield screen, and opens it. */
object GlobalDialog {

    @JvmStatic
    fun needshowdialog(address: String, activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(address)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
                } catch (e: ActivityNotFoundException) {
                    // No browser: the address stays shown in the dialog text.
                }
            }
            .show()
    }
}
