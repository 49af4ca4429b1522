/*
 * Gathers the callbacks of LimitConnectActivity's scan-and-connect screen: permission results and
 * denials, pull-to-refresh, list taps, QR scan results and run(). The handlers read and change the
 * activity's shared state directly: isConnectPending, pendingDeviceAddress, the mDevices and
 * mSearchDevices lists, mDeviceAdapter and customProgress. Scanning is entered through
 * checkBlePermissions() or startScan(1), and connecting through startConnect(device). actionType
 * matters only to run().
 */
package com.dradanor.orunningplus.function.connect

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventMessage
import res.StringRes

class LimitConnectCallbacks(
    private val activity: LimitConnectActivity,
    private val actionType: Int
) : ActivityResultCallback<com.journeyapps.barcodescanner.ScanIntentResult>,
    com.scwang.smart.refresh.layout.listener.OnRefreshListener, io.PermissionDeniedCallback,
    io.PermissionResultCallback, ActivityCallback,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Gets the permissions still missing after the request. If READ_PHONE_STATE is the only one
     * denied, nothing is shown; any other denied set opens a dialog built from the BLE permission
     * description.
     */
    override fun onPermissionsDenied(scope: com.permissionx.guolindev.request.ForwardScope, deniedList: ArrayList<String>) {
        GeoLogUtils.logDebug(
            "未申请的权限： $deniedList"
        )


        if (deniedList.size == 1 && deniedList.contains(Manifest.permission.READ_PHONE_STATE)) {

        } else {
            val title =
                ShareUtils.getAppString(StringRes.reminder)
            // From Android 12 (S) the message lists two items, nearby devices and location,
            // because the runtime Bluetooth permissions exist there; below it lists location only.
            // The %s format only joins the pieces.
            val message = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
                java.lang.String.format(
                    "%s%s%s%s%s",
                    ShareUtils.getAppString(StringRes.request_ble_permission_description),
                    "\n1.",
                    ShareUtils.getAppString(StringRes.permission_nearby_devices_title),
                    "\n2.",
                    ShareUtils.getAppString(StringRes.location_permission_title)
                )
            } else (
                java.lang.String.format(
                    "%s%s%s",
                    ShareUtils.getAppString(StringRes.request_ble_permission_description),
                    "\n1.",
                    ShareUtils.getAppString(StringRes.location_permission_title)
                ))

            // Cancel goes to PermissionDialogListener, which finishes the activity; the positive
            // button opens the app's system settings page.
            val dialog = activity.getDialog(title, message)
                .setNegtive(ShareUtils.getAppString(StringRes.picture_cancel))
                .setPositive(ShareUtils.getAppString(StringRes.picture_go_setting))
            dialog.setOnClickBottomListener(
                PermissionDialogListener(
                    dialog,
                    activity
                )
            )
            dialog.show(activity.supportFragmentManager, "showBindDevice")
        }
    }

    /**
     * Restarts discovery from scratch: finishRefresh(2000) ends the refresh indicator after 2000
     * ms, and the pending QR connect and both lists are cleared before checkBlePermissions(), so
     * stale results stay out of the new scan.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        refreshLayout.finishRefresh(2000)

        activity.isConnectPending = false
        activity.mDevices.clear()
        activity.mSearchDevices.clear()
        activity.checkBlePermissions()

        activity.mDeviceAdapter.notifyDataSetChanged() // 刷新UI

    }

    /**
     * Sets the matching DateUtils flag for each granted permission; flags are only set to true
     * here, never cleared. Scanning starts only when everything was granted, so a partial grant
     * just logs the denied list.
     */
    override fun onPermissionsResult(
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>,
        allGranted: Boolean
    ) {
        for (permission in grantedList) {
            when (permission) {
                Manifest.permission.BLUETOOTH_CONNECT -> {
                    DateUtils.bluetoothConnectGranted = true

                }

                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    DateUtils.coarseLocationGranted = true
                }

                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    DateUtils.fineLocationGranted = true
                }

                Manifest.permission.BLUETOOTH_SCAN -> {
                    DateUtils.bluetoothScanGranted = true
                }

                Manifest.permission.READ_PHONE_STATE -> {
                    GeoLogUtils.logDebugTagged("Permission", "READ_PHONE_STATE are granted")
                    // Phone state also lets the application's service, if there is one, set up its
                    // SMS and call listeners.
                    val callService = OSportApplication.contextHolder.app.mService
                    callService?.initSmsAndCallListeners()
                    DateUtils.phoneStateGranted = true
                }
            }
        }
        if (allGranted) {
            activity.startScan(1)
            GeoLogUtils.logDebugTagged( "Permission", "All permissions are granted")
        } else {
            GeoLogUtils.logDebugTagged( "Permission", "These permissions are denied: $deniedList")
        
        }
    }

    /**
     * Null contents means no code was read: a null original intent is a user cancel, and the
     * MISSING_CAMERA_PERMISSION extra marks a cancel caused by the camera permission.
     */
    override fun onActivityResult(scanContent: com.journeyapps.barcodescanner.ScanIntentResult) {
        if (scanContent.contents == null) {
            val intent = scanContent.originalIntent
            if (intent == null) {
                GeoLogUtils.logDebugTagged( "MainActivity", "Cancelled scan")

            } else if (intent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                GeoLogUtils.logDebugTagged(
                     "MainActivity", "Cancelled scan due to missing camera permission"
                )
            }
        } else {
            GeoLogUtils.logDebugTagged( "MainActivity", "Scanned")
            val macAddress: String = scanContent.contents
            // Matches exactly six colon-separated two-digit hex groups in either case:
            // "AA:bb:01:23:45:6F" passes, while "AA-BB-01-23-45-6F" or a five-group code fails and
            // posts CONNECTION_FAILED below.
            val macAddressRegex = "^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$"
            val isValidMac = Regex(macAddressRegex).matches(macAddress)

            if (isValidMac) {
                //如果是mac地址，则连接
                 activity.pendingDeviceAddress = macAddress
                activity.isConnectPending = true
                // The progress dialog and the connectionTimer call are set up only when no
                // progress is showing yet, so a second scan during a connect adds neither. The
                // callbacks object passed has actionType 4, whose run() dismisses the progress.
                if (!activity.customProgress.isShowing()) {
                    activity.customProgress.show(
                        activity.activity,
                        OSportApplication.contextHolder.getString(StringRes.device_state_connecting)
                    )
                    activity.connectionTimer.o(
                        30 * 1000L,
                        LimitConnectCallbacks(activity, 4)
                    )
                }
               

                // 在扫描到的设备列表中查找并连接设备
                val targetMac = activity.pendingDeviceAddress
                // If the scanned address is already among the discovered devices, the pending flag
                // is cleared and that device is connected at once, returning before any rescan.
                try {
                    for (device in activity.mDevices){
                        if (device.scanResult.bleDevice?.macAddress == targetMac){
                            activity.isConnectPending = false
                            activity.startConnect(device)
                            return
                        }
                    }
                }catch (e:Exception){

                }
                // No match yet: a new scan starts while isConnectPending and pendingDeviceAddress
                // stay set.
                activity.startScan(1)

            } else {

                app.callbacks.EventBus.getDefault().post(EventMessage("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))

            }

        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any connected device is reset first. position indexes mDevices directly, so the adapter
        // must show that list in the same order.
        AccountManager.getUserManager().resetDeviceIfConnected()
        val device = activity.mDevices[position]
        activity.startConnect(device)
    }

    /**
     * Both branches dismiss customProgress if it is showing.
     */
    override fun run() {
        when (actionType) {
            4 -> {
                if (activity.customProgress.isShowing()) {
                    activity.customProgress.dismiss()
                }
            }

            else -> {
                if (activity.customProgress.isShowing()) {
                    activity.customProgress.dismiss()
                }
            }
        }
    }
}
