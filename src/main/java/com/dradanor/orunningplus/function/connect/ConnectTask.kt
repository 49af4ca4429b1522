/*
 * Continues after a connection by branching on the current user id: DEVICE_2503 gets a one-time
 * Bluetooth-settings dialog, and any other id opens the sync waiting screen unless a pointer
 * screen is already on top.
 */
package com.dradanor.orunningplus.function.connect

import com.dradanor.orunningplus.manager.DeviceManagerHelper
import com.dradanor.orunningplus.manager.ManagerHolder
import app.reminder.ViewHelper
import res.StringRes

/**
 * Runnable posted by ConnectActivity.
 * Mode 0 continues after a connection; any other mode clears the device being connected.
 */
class ConnectTask(
    val activity: ConnectActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // The dialog appears only while the activity is not finished and bottomDialog is
                // true; clearing the flag first means it shows at most once until something sets
                // it again.
                val isDevice2503 = ViewHelper.isCurrentUserId("DEVICE_2503")
                if (isDevice2503) {
                    if (!activity.finished) {
                        if (activity.bottomDialog) {
                            activity.bottomDialog = false
                            val successTitle = activity.getString(StringRes.device_state_success)
                            val confirmTitle = activity.getString(StringRes.setting_connect_prompt8)
                            val dialog = activity.getDialog(successTitle, confirmTitle)
                            dialog.setOnClickBottomListener(BluetoothSettingsDialogListener(activity))
                            val fm = activity.supportFragmentManager
                            dialog.show(fm, "showSettingBT")
                        }
                    }
                } else {
                    // Skipped when either pointer screen is on top; otherwise today's data is
                    // queried before SyncLoadingActivity starts.
                    if (!DeviceManagerHelper.isPointerFirstActivityTop() && !DeviceManagerHelper.isPointerActivityTop()) {
                        ManagerHolder.getUserManager().todayQuery(java.util.Date())
                        activity.startTo(SyncLoadingActivity::class.java)
                    }
                }
            }
            else -> {
                // The else branch also clears connectingDevice, so no device counts as in progress
                // afterwards.
                ManagerHolder.getUserManager().waitForConnection()
                activity.connectingDevice = null
            }
        }
    }
}
