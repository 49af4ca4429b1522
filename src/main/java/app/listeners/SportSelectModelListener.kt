/*
 * Drives the sport selection screen and its permission flow. An item click maps the sport type to
 * the device's code and stores sportMode and gpsSelected on the activity. With a device connected
 * it then shows a GPS tip or a transfer dialog; without one it shows a toast. The permission
 * callbacks send permanently denied permissions to app settings, and on grant they set
 * DateUtils.permissionGranted and start the sport activity.
 */
package app.listeners

import android.Manifest
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.permissionx.guolindev.request.ForwardScope
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.main.clockface.ClockFaceSportActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog
import device.DeviceHelper
import io.ForwardToSettingsCallback
import io.RequestResultCallback
import kotlin.jvm.internal.Ref
import res.StringRes

class SportSelectModelListener(private val activity: SportSelectModelActivity) : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
    ForwardToSettingsCallback, RequestResultCallback {


    /**
     * Only deniedList[0] decides the message: the calendar text if it is READ_CALENDAR, otherwise
     * the location text. An empty list would throw IndexOutOfBoundsException.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: ArrayList<String>) {
        GeoLogUtils.log("未申请的权限： $deniedList")

        activity.run {
            val title = ShareUtils.getAppString(StringRes.reminder)
            var message = ShareUtils.getAppString(StringRes.permission_location_custom_description)
            if (deniedList[0] == Manifest.permission.READ_CALENDAR) {
                message = ShareUtils.getAppString(StringRes.permission_calendar_custom_description)
            }
            // The reference exists before the dialog so PermissionDialogListener can dismiss it
            // later; element is filled below, before the listener is attached.
            val dialogRef = Ref.ObjectRef<CommonDialog?>()
            val dialog = getDialog(
                title,
                message
            )
                .setNegtive(ShareUtils.getAppString(StringRes.picture_cancel))
                .setPositive(ShareUtils.getAppString(StringRes.picture_go_setting))
            dialogRef.element = dialog
            dialog.setOnClickBottomListener(PermissionDialogListener(dialogRef, this))
            dialog.show(supportFragmentManager, "manualPermissionDialog")
        }
    }

    override fun onRequestResult(
        granted: ArrayList<String>,
        deniedPermission: ArrayList<String>,
        isAllMatch: Boolean
    ) {
        // startSportActivity runs once for each ACCESS_FINE_LOCATION entry in granted.
        for (grant in granted) {
            if (grant == Manifest.permission.ACCESS_FINE_LOCATION) {
                GeoLogUtils.logTagged("Permission", "READ_PHONE_STATE are granted")
                GeoLogUtils.log("用户已经同意该权限:$grant")
                DateUtils.permissionGranted = true

                activity.startSportActivity()
            }

        }

        // With every permission granted, startSportActivity runs here only if the loop above
        // did not already start it.
        if (isAllMatch) {
            GeoLogUtils.logTagged("Permission", "All permissions are granted")
            GeoLogUtils.log("用户已经同意该权限:")
            DateUtils.permissionGranted = true
            if (!granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                activity.startSportActivity()
            }
        } else {
            GeoLogUtils.logTagged("Permission", "These permissions are denied: $deniedPermission")
            // If fine location was granted but another permission was denied, the loop has already
            // started the sport, yet the flag here ends false.
            DateUtils.permissionGranted = false
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Every item must be a SportItemBean, or this cast throws ClassCastException.
        val item = adapter.getItem(position) as SportItemBean
        GeoLogUtils.log("选择运动  SportItemBean  $item")
        var itemModel = item.model
        // Only positions 28 and up are remapped, and only when the device is not DEVICE_CRP. For
        // example, model 8 at position 30 becomes 12, while model 8 at position 5 stays 8.
        if (position > 27) {
            if (!DeviceHelper.isDeviceType("DEVICE_CRP")) {
                // Translate the list's sport type into the code the device expects
                if (itemModel in listOf(
                        1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
                        23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 50, 51
                    )
                ) {
                    itemModel = when (itemModel) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        5 -> 5
                        8 -> 12
                        9 -> 8
                        10 -> 10
                        11 -> 6
                        12 -> 31
                        13 -> 22
                        14 -> 15
                        15 -> 16
                        16 -> 13
                        17 -> 11
                        18 -> 7
                        23 -> -23
                        24 -> 17
                        25 -> 18
                        26 -> 19
                        27 -> 20
                        28 -> 21
                        29 -> 27
                        30 -> 28
                        31 -> 29
                        32 -> 30
                        33 -> 23
                        50 -> 14
                        51 -> 9
                        else -> itemModel
                    }
                }
            }
        }
        // These are set before any dialog, so the dialog handlers read this selection.
        activity.sportMode = itemModel
        activity.gpsSelected = item.isGps
        if (BleDeviceManager.userManager.isConnected) {
            // Example: counter 0 with a GPS sport shows the GPS tip, but counter 1 shows the
            // transfer dialog even for a GPS sport.
            if (activity.counter < 1 && activity.gpsSelected) {
                val dailyPromptsDialog = activity.getDialog(
                    activity.getString(StringRes.reminder),
                    activity.getString(StringRes.sport_gps_alerts_when_start_tip)
                )
                // OK asks for location, then starts the chosen sport (startSportActivity, with its
                // model); cancel keeps the screen open for another choice.
                val dialogRef = Ref.ObjectRef<CommonDialog>()
                dialogRef.element = dailyPromptsDialog
                dailyPromptsDialog.setOnClickBottomListener(SportSelectDialogListener(dialogRef, activity))
                dailyPromptsDialog.show(
                    activity.supportFragmentManager,
                    "showGpsWeakTips"
                )
            } else {
                val dailyPromptsDialog = activity.getDialog(
                    AppContextHolder.getAppContext().resources
                        .getString(StringRes.reminder),
                    AppContextHolder.getAppContext().resources
                        .getString(StringRes.sport_transfer_tip)
                )
                dailyPromptsDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                    override fun onCancelClick() {
                        dailyPromptsDialog.dismiss()
                    }

                    // OK opens ClockFaceSportActivity and closes this screen, so the sport is
                    // carried out on the clock-face screen.
                    override fun onOkClick() {
                        activity.run {
                            startTo(ClockFaceSportActivity::class.java)
                            finish()
                        }

                        dailyPromptsDialog.dismiss()
                    }
                })
                dailyPromptsDialog.show(
                    activity.supportFragmentManager,
                    "showLocationDialog2"
                )
            }

        } else {
            // Without a connection only a toast appears, yet sportMode and gpsSelected above were
            // already updated.
            com.blankj.utilcode.util.ToastUtils.showShort(StringRes.device_state_not_conn)
        }

    }
}
