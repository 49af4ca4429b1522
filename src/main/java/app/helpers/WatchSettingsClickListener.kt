/*
 * Dispatches taps on the watch settings screen to screens, dialogs or a permission request,
 * according to the type index fixed at construction. Plain navigation uses either startTo or
 * openPage on the activity. Several branches first ask BleDeviceManager whether a device is
 * connected and show a not-connected toast when it is not. Disconnect, factory reset and power off
 * share one shape: build a dialog with getDialog, attach a bottom-button listener, then show it
 * under a fixed fragment tag. Firmware update also checks isBTEnabled and a stored flag before
 * choosing how to open its screen.
 */
package app.helpers

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.advanced.GestureActivity
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.function.advanced.universalSettings.UniversalSettingsActivity
import com.dradanor.orunningplus.function.agps.AGPSActivity
import com.dradanor.orunningplus.function.businessCard.BusinessCardActivity
import com.dradanor.orunningplus.function.contact.ContactActivity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.ice.IceActivity
import com.dradanor.orunningplus.function.main.icMiraRio.DeviceInfomationActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.BluetoothCallActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.DeviceDisplayActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.RemindSettingsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.VibrationActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchOrientationActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity
import com.dradanor.orunningplus.function.pointer.PointerActivity
import com.dradanor.orunningplus.function.quickReply.QuickReplyActivity
import com.dradanor.orunningplus.function.regionMap.RegionMapActivity
import com.dradanor.orunningplus.function.sportPush.SportPushActivity
import com.dradanor.orunningplus.function.sportPush.SportPushSeatActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import device.DeviceTypeUtils
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.permissionx.guolindev.callback.RequestCallback
import permissions.PermissionRequester
import res.StringRes

class WatchSettingsClickListener(
    private val type: Int,
    private val activity: WatchSettingsActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {

            // Types 0, 1, 3, 4 and 5 use startTo, while 2, 7, 9, 10 and 12 use openPage. These are
            // separate activity methods, so any difference between them lives in the activity.
            0 -> activity.startTo(VibrationActivity::class.java)

            1 -> activity.startTo(DeviceDisplayActivity::class.java)

            2 -> activity.openPage(RegionMapActivity::class.java)

            3 -> activity.startTo(QuickReplyActivity::class.java)

            4 -> activity.startTo(WatchOrientationActivity::class.java)

            5 -> activity.startTo(DeviceInfomationActivity::class.java)

            6 -> {
                // The disconnect dialog opens whether or not a device is connected. Only its
                // message changes: the unconnected text replaces the default when BleDeviceManager
                // reports no connection.
                var content = activity.getString(StringRes.disconnect_dialog_message)
                if (!BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    content = activity.getString(StringRes.disconnect_unconnected_device_message)
                }
                val dialogFragment = activity.getDialog(
                    activity
                        .getString(StringRes.setting_disconnected), content
                )

                // DisconnectDialogListener gets both the dialog and the activity, while the reset
                // and power-off listeners get only the dialog.
                dialogFragment.setOnClickBottomListener(
                    DisconnectDialogListener(
                        dialogFragment,
                        activity
                    )
                )
                // The tag names the fragment in the support fragment manager, and each dialog
                // branch uses its own tag.
                dialogFragment.show(activity.getSupportFragmentManager(), "tvDisconn")
            }

            7 -> activity.openPage(UniversalSettingsActivity::class.java)

            8 -> {
                //需要的权限
                if (BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    // The camera permission is requested only when a device is connected. The
                    // callback ignores the granted and denied lists and opens CameraActivity only
                    // when every requested permission was granted, so a denial ends with no
                    // message.
                    PermissionRequester.with(activity)
                        .permissions(
                            listOf(
                                "android.permission.CAMERA"
                            )
                        )
                        .request(
                            // permission result callback: granted, the remote camera opens
                            RequestCallback { allGranted, _, _ -> if (allGranted) activity.startTo(CameraActivity::class.java) }
                        )
                } else {
                    activity.showToast(
                        AppContextHolder.getAppContext().getResources()
                            .getString(StringRes.device_state_not_conn)
                    )
                }
            }

            9 -> activity.openPage(IceActivity::class.java)

            10 -> activity.openPage(RemindSettingsActivity::class.java)

            11 -> {
                //手势
                if (DeviceTypeUtils.isType("DEVICE_CRP")) {
                    // When DeviceTypeUtils reports DEVICE_CRP, this entry opens
                    // ReminderSetActivity as RemindType 16; other devices get GestureActivity.
                    // Neither path checks the connection.
                    activity.startActivity(

                        Intent(activity, ReminderSetActivity::class.java).putExtra(
                            "RemindType",
                            16
                        )
                    )
                } else {
                    activity.openPage(GestureActivity::class.java)
                }
            }

            12 -> activity.openPage(WorldClockActivity::class.java)

            13 -> {
                if (BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    // Opens ReminderSetActivity with RemindType 3, gated on a connection in the
                    // same way as the health reminder entries.
                    activity.startActivity(
                        Intent(activity, ReminderSetActivity::class.java).putExtra(
                            "RemindType",
                            3
                        )
                    )
                } else {
                    activity.showToast(
                        AppContextHolder.getAppContext().getResources()
                            .getString(StringRes.device_state_not_conn)
                    )
                }
            }

            14 -> {
                //恢复出厂设置
                if (!BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    // Reset and power off invert the check used by type 13 but behave the same
                    // way: no connection shows the toast, and a connection shows a confirmation
                    // dialog.
                    activity.showToast(
                        AppContextHolder.getAppContext().getResources()
                            .getString(StringRes.device_state_not_conn)
                    )
                } else {
                    val dialogFragment = activity.getDialog(
                        activity
                            .getString(StringRes.settings_reset),
                        activity.getString(StringRes.reset_dialog_message)
                    )

                    // DeviceResetDialogListener receives only the dialog, so whatever the confirm
                    // button sends is decided inside that listener.
                    dialogFragment.setOnClickBottomListener(
                        DeviceResetDialogListener(
                            dialogFragment
                        )
                    )
                    dialogFragment.show(activity.getSupportFragmentManager(), "rlIcSettingsReset")
                }
            }

            15 -> {
                //关机
                if (!BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    activity.showToast(
                        AppContextHolder.getAppContext().getResources()
                            .getString(StringRes.device_state_not_conn)
                    )
                } else {
                    val dialogFragment = activity.getDialog(
                        activity
                            .getString(StringRes.settings_power_off),
                        activity.getString(StringRes.settings_power_off_tip)
                    )

                    // Power off uses CommandDialogListener in the same single-argument form.
                    dialogFragment.setOnClickBottomListener(
                        CommandDialogListener(
                            dialogFragment
                        )
                    )
                    dialogFragment.show(activity.getSupportFragmentManager(), "rlIcSettingsOff")
                }
            }

            16 -> {
                //固件更新
                if (!BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    activity.showToast(
                        AppContextHolder.getAppContext().getResources()
                            .getString(StringRes.device_state_not_conn)
                    )
                } else if (activity.isBTEnabled()) {
                    // A true kct_device_dfu_state flag, which reads as false when unset, opens the
                    // update screen with IsUnfinished set to true; otherwise the screen opens with
                    // no extras.
                    if (SharedPrefsUtils.getBoolean(
                            "kct_device_dfu_state",
                            false
                        )
                    ) {
                        activity.startActivity(

                            Intent(activity, FirmwareUpdateActivity::class.java).putExtra(
                                "IsUnfinished",
                                true
                            )
                        )
                    } else {
                        activity.startTo(FirmwareUpdateActivity::class.java)
                    }
                } else {
                    // Reached when a device is connected but isBTEnabled returns false; the toast
                    // uses bluetooth_tip rather than the not-connected text.
                    activity.showToast(
                        AppContextHolder.getAppContext().getResources().getString(StringRes.bluetooth_tip)
                    )
                }
            }

            17 -> {
                if (!BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    activity.showToast(
                        AppContextHolder.getAppContext().getResources()
                            .getString(StringRes.device_state_not_conn)
                    )
                } else if (activity.deviceType == "DEVICE_OPLAYER") {
                    // Only a deviceType exactly equal to DEVICE_OPLAYER reaches the seat screen;
                    // any other value goes to SportPushActivity.
                    activity.startTo(SportPushSeatActivity::class.java)
                } else {
                    activity.startTo(SportPushActivity::class.java)
                }
            }

            // The AGPS, pointer and business card entries open with no connection check.
            18 -> activity.startTo(AGPSActivity::class.java)

            19 -> {
                if (BleDeviceManager.getInstance()
                        .isConnected()
                ) {
                    // Contacts need a connection, and this branch passes the resource id to
                    // showToast directly instead of resolving it to a String first.
                    activity.startTo(ContactActivity::class.java)
                } else {
                    activity.showToast(StringRes.device_state_not_conn)
                }
            }

            20 -> activity.startTo(PointerActivity::class.java)

            // Type 21 opens BusinessCardActivity. Any type not listed, from 22 upward or negative,
            // falls through to the Bluetooth call screen below.
            21 -> activity.startTo(BusinessCardActivity::class.java)

            else -> {
                // 蓝牙通话
                activity.startTo(BluetoothCallActivity::class.java)
            }
        }
    }
}
