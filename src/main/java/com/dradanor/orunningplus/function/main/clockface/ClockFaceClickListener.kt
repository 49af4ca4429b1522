/*
 * Handles clicks on two fragment controls, picked by type. Type 0 finishes the hosting activity
 * unless a dial is being sent. Any other type opens CustomClockFaceActivity only after the device
 * passes the connection, battery and sending checks. All state consulted lives on the fragment and
 * the manager objects.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import res.StringRes

class ClockFaceClickListener(val fragment: ClockFaceFragment, val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(type){
            0->{
                if (fragment.isSendingDial) {
                    fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                    return
                }
                // activity is null when the fragment is detached, and then the click does nothing.
                fragment.activity?.finish()
            }

            else->{
                val lock = BleDeviceManager.lock
                if (ManagerHolder.getUserManager().isConnected2()){
                    val settingsLock = StoredSettings.lock
                    val battery = ManagerHolder.getSettingsManager().getDeviceInfo().battery
                    if (!ManagerHolder.getUserManager().isConnected2()) {
                        fragment.showToast(AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn))
                        return
                    }
                    // Same threshold as the list handlers: a battery of 29 shows the low-power
                    // alert, while 30 continues.
                    if (battery < 30) {
                        fragment.showAlert(fragment.getString(StringRes.watchface_low_power), false, DrawableIds.settings_firmware, true)
                        return
                    }
                    if (fragment.isSendingDial) {
                        fragment.showToast(fragment.getString(StringRes.dial_send_tip))
                        return
                    }
                    // Reached only when the device is connected, the battery is at least 30 and no
                    // dial transfer is running.
                    fragment.startTo(CustomClockFaceActivity::class.java)
                }else{
                    // Outer not-connected path: it shows the same toast as the inner connection
                    // check.
                    fragment.showToast(AppContextHolder.getAppContext().resources.getString(StringRes.device_state_not_conn))

                }

            }

        }
    }
}
