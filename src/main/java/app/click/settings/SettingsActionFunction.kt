/*
 * Runs one settings-screen action, picked by a fixed integer index, against the owning
 * SettingsFragment. Most branches hand navigation to the fragment's startTo or
 * startToNeedConnection helpers. Dialog branches build a dialog with fragment.getDialog, attach a
 * listener and show it on the parent fragment manager under a string tag. The class is also a
 * function value, so it can be run later from a dialog callback rather than straight from a click.
 * Any index not listed falls through to the feedback screen.
 */
package app.click.settings

import com.dradanor.orunningplus.function.sharing.InstallHealthConnectListener
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentSettingsBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.function.help.HelpActivity
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import config.ConfigManager
import constants.IntentKeys
import res.StringRes

/**
 * Action of the settings screen, selected by [index].
 */
class SettingsActionFunction(val fragment: SettingsFragment, val index: Int) : () -> Unit {

    /**
     * The index is fixed at construction. Being a () -> Unit lets an instance be handed to
     * showWithdrawDialog and run once the withdrawal is confirmed, as index 18 does here.
     */
    override fun invoke() {
        // Exactly one branch runs per call and nothing is returned, so each outcome shows up as a
        // started activity, a dialog or a toast. A negative index or one above 23 reaches the else
        // branch without any error.
        when (index) {
            0 -> {
                val intent = Intent(fragment.context, WebViewActivity::class.java)
                val urlKey = IntentKeys.urlKey
                var url: String
                // The URL source depends on whether ConfigManager reports isFetched. Both branches
                // pass the same key, usermanual_url.
                if (ConfigManager.getInstance().isFetched) {
                    url = com.jieli.component.utils.ComponentUtilsAliases.l("usermanual_url", "getValueAsString(...)")
                } else {
                    url = com.jieli.component.utils.ComponentUtilsAliases.k("usermanual_url")
                }
                if (url.isEmpty()) {
                    url = ""
                }
                // Only a URL that CommonUtils.isTrustedHost accepts is rewritten with
                // buildUrlWithParams. Any other URL is put into the extra exactly as read.
                intent.putExtra(
                    urlKey,
                    if (CommonUtils.isTrustedHost(url)) CommonUtils.buildUrlWithParams(url, false, false) else url
                )
                // Puts the manual title as "activity_action_title" extra
                ChildTaskUtils.putStringExtra(
                    OSportApplication.contextHolder, StringRes.settings_manual, "getString(...)", intent, "activity_action_title"
                )
                // Started with fragment.startActivity instead of startTo, so the intent goes out
                // with exactly the extras set above.
                fragment.startActivity(intent)
            }
            1 -> {
                // Health Connect settings open only when the manager reports INSTALLED. Any other
                // status shows a one-button install prompt instead.
                if (OSportApplication.getInstance().getHealthConnectManager().healthConnectStatus == HealthConnectStatus.INSTALLED) {
                    fragment.startTo(fragment.mActivity, HealthConnectSettingActivity::class.java, false)
                } else {
                    val dialog = fragment.getDialog(
                        fragment.getString(StringRes.reminder),
                        fragment.getString(StringRes.health_connect_install_tip)
                    )
                    val okText = AppContextHolder.getContext().resources.getString(StringRes.ok)
                    // installDialog is the value returned by the setPositive/setSingle chain. The
                    // listener, the second setSingle call and show all act on that returned value.
                    val installDialog = dialog.setPositive(okText).setSingle(true)
                    installDialog.setOnClickBottomListener(InstallHealthConnectListener(fragment.requireActivity(), installDialog))
                    installDialog.setSingle(true)
                    // The tag openGoogleFitItem names this dialog in the parent fragment manager.
                    installDialog.show(fragment.parentFragmentManager, "openGoogleFitItem")
                }
            }
            2 -> {
                // ConnectActivity opens only when no device is connected. With a connection, this
                // index does nothing.
                if (!BleDeviceManager.getInstance().isConnected()) {
                    fragment.startTo(ConnectActivity::class.java)
                }
            }
            3 -> fragment.startTo(fragment.mActivity, HealthConnectSettingActivity::class.java, false)
            4 -> fragment.startTo(PhysiologyGoalsSettingActivity::class.java)
            5 -> {
                // A stored dial version of exactly 1 opens DialSelectActivity. The default 0, used
                // when nothing is stored, or any other value opens ClockFaceActivity. Both go
                // through startToNeedConnection.
                if (SharedPrefsUtils.getInt("oplayer_device_dial_version", 0) == 1) {
                    fragment.startToNeedConnection(DialSelectActivity::class.java)
                } else {
                    fragment.startToNeedConnection(ClockFaceActivity::class.java)
                }
            }
            6 -> fragment.startTo(fragment.mActivity, UserInfoActivity::class.java, false)
            7 -> fragment.startTo(fragment.mActivity, ConnectActivity::class.java, false)
            8 -> fragment.startToNeedConnection(WatchSettingsActivity::class.java)
            9 -> fragment.startToNeedConnection(HealthSettingsActivity::class.java)
            10 -> {
                val string = fragment.getString(StringRes.disconnect_dialog_message)
                // The connection state is read when the action runs. With no device connected, the
                // unconnected-device text replaces the default disconnect message.
                val message = if (!BleDeviceManager.getInstance().isConnected())
                    fragment.getString(StringRes.disconnect_unconnected_device_message) else string
                val dialog = fragment.getDialog(fragment.getString(StringRes.setting_disconnected), message)
                // The listener gets both the fragment and this dialog instance.
                dialog.setOnClickBottomListener(DisconnectToMainListener(fragment, dialog))
                dialog.show(fragment.parentFragmentManager, "disconnItem")
            }
            11 -> fragment.startTo(ApplicationSettingsActivity::class.java)
            12 -> fragment.startTo(fragment.mActivity, NotifiManagerActivity::class.java, false)
            13 -> fragment.startTo(fragment.mActivity, WeatherSelectActivity::class.java, false)
            14 -> fragment.startTo(fragment.mActivity, HealthSettingsActivity::class.java, false)
            15 -> fragment.startTo(fragment.mActivity, HelpActivity::class.java, false)
            16 -> {
                // Index 16 only logs and hides errorView. The cast throws ClassCastException if
                // mBind holds any other binding type.
                AppLogger.logDebug("请求失败")
                (fragment.mBind as FragmentSettingsBinding).errorView.visibility = View.GONE
            }
            17 -> fragment.startTo(fragment.mActivity, LawSettingsActivity::class.java, false)
            // Index 18 never clears data itself. It queues index 19 behind the withdraw dialog (showWithdrawDialog).
            18 -> fragment.showWithdrawDialog(SettingsActionFunction(fragment, 19))
            // Indices 19, 20 and 21 all clear data. They are reached through showWithdrawDialog
            // from index 18 here and from indices 26 and 9 in SettingsClickListener.
            21 -> fragment.clearAllData()
            // Indices 19, 20 and 21 make the identical clearAllData call. Which one runs depends
            // only on the index passed into showWithdrawDialog.
            20 -> fragment.clearAllData()
            19 -> fragment.clearAllData()
            22 -> {
                // Reset needs a connected device. Without one, only a toast is shown and no dialog
                // is built.
                if (!BleDeviceManager.getInstance().isConnected()) {
                    fragment.showToast(AppContextHolder.getContext().resources.getString(StringRes.device_state_not_conn))
                } else {
                    val dialog = fragment.getDialog(
                        fragment.getString(StringRes.settings_reset),
                        fragment.getString(StringRes.reset_dialog_message)
                    )
                    // Unlike the disconnect dialog, ResetListener is given only the dialog, not
                    // the fragment.
                    dialog.setOnClickBottomListener(ResetListener(dialog))
                    dialog.show(fragment.parentFragmentManager, "ResetItem")
                }
            }
            23 -> {
                // getDefaultAdapter returns null when the device has no Bluetooth adapter. The
                // safe call then compares as not true, so that case shows the Bluetooth tip toast
                // like a disabled adapter.
                val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                if (defaultAdapter?.isEnabled == true) {
                    // A stored kct_device_dfu_state of true starts the firmware screen directly
                    // with IsUnfinished set to true, bypassing startToNeedConnection. False or
                    // unset goes through startToNeedConnection with no extra.
                    val isOver = SharedPrefsUtils.getBoolean("kct_device_dfu_state", false)
                    if (isOver) {
                        val intent = Intent(fragment.activity, FirmwareUpdateActivity::class.java)
                        intent.putExtra("IsUnfinished", true)
                        fragment.startActivity(intent)
                    } else {
                        // This path is reached only with Bluetooth enabled and no stored
                        // unfinished-update flag.
                        fragment.startToNeedConnection(FirmwareUpdateActivity::class.java)
                    }
                } else {
                    fragment.showToast(AppContextHolder.getContext().resources.getString(StringRes.bluetooth_tip))
                }
            }

            else -> fragment.startTo(FeedBackActivity::class.java)
        }
    }
}
