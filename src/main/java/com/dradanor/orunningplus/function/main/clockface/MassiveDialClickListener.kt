/*
 * Acts as a click listener for MassiveDialFragment with two behaviors picked by kind. Kind 0
 * closes the host activity unless a dial transfer is running, in which case it shows the sending
 * tip. Any other kind opens CustomClockFaceActivity only when the device is connected, its battery
 * is at least 30 and no transfer is running. Otherwise it shows a toast or the low-power alert for
 * the first check that fails and stops there.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.manager.ManagerHolder
import res.StringRes

class MassiveDialClickListener(
    private val fragment: MassiveDialFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> if (fragment.isSendingDial) {
                fragment.showToast(fragment.getString(StringRes.dial_send_tip))
            } else {
                // activity is read null-safely, so a click after the fragment has detached does
                // nothing.
                fragment.activity?.finish()
            }
            else -> {
                if (!ManagerHolder.userManager.isConnected2) {
                    fragment.showToast(AppContextHolder.getContext().resources.getString(StringRes.device_state_not_conn))
                } else {
                    val battery = ManagerHolder.settingsManager.getDeviceInfo().battery
                    if (!ManagerHolder.userManager.isConnected2) {
                        fragment.showToast(AppContextHolder.getContext().resources.getString(StringRes.device_state_not_conn))
                        return
                    }
                    // Example: battery 29 shows the low-power alert and returns before the sending
                    // check; battery 30 moves on to it.
                    if (battery < 30) {
                        fragment.showAlert(
                            fragment.getString(StringRes.watchface_low_power),
                            false, DrawableIds.settings_firmware, true
                        )
                        return
                    }
                    if (fragment.isSendingDial) {
                        fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                    } else {
                        fragment.startTo(CustomClockFaceActivity::class.java)
                    }
                }
            }
        }
    }
}
