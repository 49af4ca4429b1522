/*
 * Handles clicks on settings-screen views, with each listener instance fixed to one index that
 * picks the action when onClick runs. Most indices open an activity through the fragment's startTo
 * overloads. Others show dialogs built by fragment.getDialog, or hand a SettingsActionFunction to
 * showWithdrawDialog so data clearing waits for that dialog. Several indices repeat one action (2
 * and 3, 6 and 22, 7 and 23, 10 and 11, 17 and 20), so different views can share a behaviour. The
 * clicked View is never read, and any index outside 0 to 28 opens JaldeLorActivity.
 */
package app.click.settings

import com.dradanor.orunningplus.function.sharing.InstallHealthConnectListener
import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.function.help.HelpActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import constants.IntentKeys
import res.StringRes

/**
 * Click handler of the settings screen, selected by [index].
 */
class SettingsClickListener(val fragment: SettingsFragment, val index: Int): View.OnClickListener {

    override fun onClick(it: View?) {
        when (index) {
            // Index 0 hands a prepared Intent to startTo. Indices 10 and 11 reach the same
            // ConnectActivity through the class overload with mActivity and false.
            0 -> fragment.startTo(Intent(fragment.activity, ConnectActivity::class.java))
            1 -> fragment.startTo(AutomaticDataSharingActivity::class.java)
            // Indices 2 and 3 make the identical todayPermissionDialog call.
            2 -> fragment.todayPermissionDialog()
            3 -> fragment.todayPermissionDialog()
            4 -> fragment.startTo(fragment.mActivity, UserInfoActivity::class.java, false)
            5 -> {
                // Same Health Connect check as index 21 here and index 1 in
                // SettingsActionFunction. Only the dialog tag differs, and this one uses
                // cvSettingsHealthConnectIc.
                if (OSportApplication.getInstance().getHealthConnectManager().healthConnectStatus == HealthConnectStatus.INSTALLED) {
                    fragment.startTo(fragment.mActivity, HealthConnectSettingActivity::class.java, false)
                } else {
                    val dialog = fragment.getDialog(
                        fragment.getString(StringRes.reminder),
                        fragment.getString(StringRes.health_connect_install_tip)
                    )
                    val okText = AppContextHolder.getContext().resources.getString(StringRes.ok)
                    // The listener, the second setSingle call and show all act on the value
                    // returned by the setPositive/setSingle chain.
                    val installDialog = dialog.setPositive(okText).setSingle(true)
                    installDialog.setOnClickBottomListener(InstallHealthConnectListener(fragment.requireActivity(), installDialog))
                    installDialog.setSingle(true)
                    installDialog.show(fragment.parentFragmentManager, "cvSettingsHealthConnectIc")
                }
            }
            6 -> fragment.startTo(fragment.mActivity, GoogleFitActivity::class.java, false)
            7 -> fragment.startTo(fragment.mActivity, HelpActivity::class.java, false)
            // Indices 8 and 25 both open LawSettingsActivity through the class-only startTo.
            8 -> fragment.startTo(LawSettingsActivity::class.java)
            // This clears data through SettingsActionFunction index 21, and only after
            // the withdraw dialog (showWithdrawDialog) is confirmed.
            9 -> fragment.showWithdrawDialog(SettingsActionFunction(fragment, 21))
            10 -> fragment.startTo(fragment.mActivity, ConnectActivity::class.java, false)
            11 -> fragment.startTo(fragment.mActivity, ConnectActivity::class.java, false)
            12 -> {
                val string = fragment.getString(StringRes.disconnect_dialog_message)
                // The message is chosen from the connection state at click time. With no device
                // connected, the unconnected-device text replaces the default disconnect message.
                val message = if (!BleDeviceManager.getInstance().isConnected())
                    fragment.getString(StringRes.disconnect_unconnected_device_message) else string
                val dialog = fragment.getDialog(fragment.getString(StringRes.setting_disconnected), message)
                // The listener gets both the fragment and this dialog instance.
                dialog.setOnClickBottomListener(DisconnectToMainListener(fragment, dialog))
                dialog.show(fragment.parentFragmentManager, "rlSettingsDisconnIc")
            }
            // Indices 13, 14 and 15 use the class-only startTo. Index 18 opens
            // HealthSettingsActivity again through the overload with mActivity and false.
            13 -> fragment.startTo(WatchSettingsActivity::class.java)
            14 -> fragment.startTo(HealthSettingsActivity::class.java)
            15 -> fragment.startTo(ApplicationSettingsActivity::class.java)
            // The third startTo argument is true for notifications and weather (16, 17 and 20) and
            // false for every other three-argument call here.
            16 -> fragment.startTo(fragment.mActivity, NotifiManagerActivity::class.java, true)
            17 -> fragment.startTo(fragment.mActivity, WeatherSelectActivity::class.java, true)
            18 -> fragment.startTo(fragment.mActivity, HealthSettingsActivity::class.java, false)
            19 -> {
                val intent = Intent(fragment.activity, UserInfoActivity::class.java)
                // Index 19 opens UserInfoActivity with the Child extra set to 0. Index 4 opens the
                // same activity through startTo with no extra.
                intent.putExtra("Child", 0)
                fragment.startActivity(intent)
            }
            20 -> fragment.startTo(fragment.mActivity, WeatherSelectActivity::class.java, true)
            21 -> {
                // Same check as index 5, but the install prompt is tagged
                // cvSettingsHealthConnectNovel.
                if (OSportApplication.getInstance().getHealthConnectManager().healthConnectStatus == HealthConnectStatus.INSTALLED) {
                    fragment.startTo(fragment.mActivity, HealthConnectSettingActivity::class.java, false)
                } else {
                    val dialog = fragment.getDialog(
                        fragment.getString(StringRes.reminder),
                        fragment.getString(StringRes.health_connect_install_tip)
                    )
                    val okText = AppContextHolder.getContext().resources.getString(StringRes.ok)
                    val installDialog = dialog.setPositive(okText).setSingle(true)
                    installDialog.setOnClickBottomListener(InstallHealthConnectListener(fragment.requireActivity(), installDialog))
                    installDialog.setSingle(true)
                    installDialog.show(fragment.parentFragmentManager, "cvSettingsHealthConnectNovel")
                }
            }
            // Index 22 repeats index 6 and opens GoogleFitActivity.
            22 -> fragment.startTo(fragment.mActivity, GoogleFitActivity::class.java, false)
            23 -> fragment.startTo(fragment.mActivity, HelpActivity::class.java, false)
            24 -> {
                // The rewritten URL is kept local. Every click starts from the fragment's
                // stored value.
                var url = fragment.userManualUrl
                // Only a URL accepted by isTrustedHost gets buildUrlWithParams applied. Any other
                // URL opens exactly as stored.
                if (CommonUtils.isTrustedHost(url)) {
                    url =
                        CommonUtils.buildUrlWithParams(url, false, false)
                }
                val intent = Intent(fragment.context, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.urlKey, url)
                // Puts the manual title as "activity_action_title" extra
                ChildTaskUtils.putStringExtra(
                    OSportApplication.contextHolder, StringRes.settings_manual, "getString(...)", intent, "activity_action_title"
                )
                // Unlike SettingsActionFunction index 0, this path reads the fragment's
                // userManualUrl and does no config lookup.
                fragment.startActivity(intent)
            }
            25 -> fragment.startTo(LawSettingsActivity::class.java)
            // This clears data through SettingsActionFunction index 20 after the withdraw dialog is confirmed.
            26 -> fragment.showWithdrawDialog(SettingsActionFunction(fragment, 20))
            // Index 27 opens PatriarchMainActivity through the class-only startTo.
            27 -> fragment.startTo(PatriarchMainActivity::class.java)
            28 -> {
                // Same disconnect flow as index 12, with the same message rule and listener.
                val string = fragment.getString(StringRes.disconnect_dialog_message)
                val message = if (!BleDeviceManager.getInstance().isConnected())
                    fragment.getString(StringRes.disconnect_unconnected_device_message) else string
                val dialog = fragment.getDialog(fragment.getString(StringRes.setting_disconnected), message)
                dialog.setOnClickBottomListener(DisconnectToMainListener(fragment, dialog))
                // This disconnect dialog is shown under the tag cvSettingsHealthConnectNovel, the
                // same tag index 21 gives its install prompt.
                dialog.show(fragment.parentFragmentManager, "cvSettingsHealthConnectNovel")
            }
            else -> {
                // Any unlisted index opens JaldeLorActivity.
                fragment.startTo(fragment.mActivity, JaldeLorActivity::class.java, false)
            }
        }
    }
}
