/*
 * Handles taps on settings rows, where kind picks the action. Most kinds open an activity through
 * the fragment's startTo, while kind 2 builds a disconnect confirmation dialog instead. That
 * dialog's text depends on whether the user manager reports a connected device, and its button
 * handling goes to DisconnectToMainAltListener, which receives both the fragment and the dialog.
 * Any kind other than 0 to 5 opens NotifiManagerActivity.
 */
package app.click.settings

import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.connect.MySmartDevicesActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.CommonDialog

class SettingsClickListener2(val fragment: SettingsFragment, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the action depends only on the kind fixed at construction.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.startTo(fragment.mActivity, PhysiologyGoalsSettingActivity::class.java, false)
            1 -> fragment.startTo(fragment.mActivity, MySmartDevicesActivity::class.java, false)
            2 -> {
                // The default message assumes a device is connected and is swapped when
                // isConnected2 returns false.
                var content = fragment.getString(R.string.disconnect_dialog_message)
                if (!ManagerHolder.getUserManager().isConnected2()) {
                    content = fragment.getString(R.string.disconnect_unconnected_device_message)
                }
                val dialog: CommonDialog = fragment.getDialog(
                    fragment.getString(R.string.setting_disconnected),
                    content
                )
                dialog.setOnClickBottomListener(DisconnectToMainAltListener(fragment, dialog))
                // The dialog is shown on the fragment's parent FragmentManager under a fixed tag.
                dialog.show(
                    fragment.parentFragmentManager,
                    "rlSettingsDisconnNovel"
                )
            }
            // Kinds 3 to 5 use the one-argument startTo, while kinds 0, 1 and the default pass
            // mActivity and a flag that is true only for the default case.
            3 -> fragment.startTo(WatchSettingsActivity::class.java)
            4 -> fragment.startTo(HealthSettingsActivity::class.java)
            5 -> fragment.startTo(ApplicationSettingsActivity::class.java)
            else -> fragment.startTo(fragment.mActivity, NotifiManagerActivity::class.java, true)
        }
    }
}
