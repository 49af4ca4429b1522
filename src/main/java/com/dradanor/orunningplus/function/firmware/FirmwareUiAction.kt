package com.dradanor.orunningplus.function.firmware

import android.view.View
import res.StringRes as StringIds

/**
 * UI work that FirmwareUpdateActivity posts with runOnUiThread. Kind 0 (the download-error path,
 * the only one called) hides the progress views and tells the user the update failed, as the
 * activity's own failure branch does.
 */
class FirmwareUiAction(private val activity: FirmwareUpdateActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0 && !activity.isFinishing) {
            activity.mBind.e.visibility = View.GONE
            activity.mBind.k.visibility = View.GONE
            activity.showToast(StringIds.firmware_tip_fail)
        }
    }
}
