/*
 * Replaces any open firmware dialog with a new one built by the activity. When flag is true, it
 * uses the forced-update tip and a single button; otherwise it uses the new-version tip. Its
 * button listener receives the version bean, and the dialog is shown under the tag
 * dialogFirmUpdate.
 */
package com.dradanor.orunningplus.function.main

import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.FirmVersionBean

internal object ShowFirmwareDialogCoroutine {
    fun run(flag: Boolean, activity: MainActivity, firmVersionBean: FirmVersionBean?) {
        val tip = if (flag) R.string.force_update_firmware_tip else R.string.firmware_find_new_version
        // The old dialog is dismissed first, so two firmware dialogs are not open at once.
        if (activity.updateDialogFragment != null) {

            activity.updateDialogFragment!!.dismiss()
        }
        val dialog = activity.getDialog(
            activity.getString(R.string.settings_firmware),
            activity.getString(tip)
        )
            .setPositiveText(activity.getString(R.string.start))
            .setSingle(flag)
        // The field is reassigned before the listener is attached and the dialog shown, so later
        // calls can find and dismiss this dialog.
        activity.updateDialogFragment = dialog
        activity.updateDialogFragment?.setOnClickBottomListener(
            FirmwareUpdateDialogListener(activity, firmVersionBean)
        )
        if (activity.updateDialogFragment != null) {
            activity.updateDialogFragment!!.show(
                activity.supportFragmentManager,
                "dialogFirmUpdate"
            )
        }
    }
}
