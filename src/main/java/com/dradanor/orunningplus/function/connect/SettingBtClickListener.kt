package com.dradanor.orunningplus.function.connect

import android.content.Intent
import android.provider.Settings
import com.dradanor.orunningplus.view.CommonDialog

/**
 * The prompt shown once a watch that also needs a classic Bluetooth pairing is connected: OK opens
 * the phone's Bluetooth settings to pair it, Cancel only closes the prompt.
 */
class SettingBtClickListener(
    private val activity: LimitConnectActivity,
    private val dialog: CommonDialog
) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
