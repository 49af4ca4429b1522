/*
 * One instance can serve as the device-list click listener, the permission callbacks, the QR-scan
 * result callback, the pull-to-refresh listener and the timeout task, with mode chosen by whoever
 * creates it. Every handler works only through shared ConnectActivity state: deviceList,
 * scanResults, connectRequested, scannedMac and loadingDialog. A scanned MAC either connects at
 * once to a device already in deviceList or is kept in scannedMac with connectRequested set and
 * updateState(1) called. A refresh or a direct connect clears connectRequested. Granted
 * permissions are recorded as flags on DateUtils.
 */
package com.dradanor.orunningplus.function.connect

import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.callbacks.EventDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.journeyapps.barcodescanner.ScanIntentResult
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ForwardScope
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import event.EventMessage
import res.StringRes

/**
 * Shared callback for ConnectActivity: device list clicks, permission results,
 * QR scan results, pull-to-refresh and the connect timeout.
 */
class ConnectActivityCallback(
    val activity: ConnectActivity,
    val mode: Int
) : BaseQuickAdapter.OnItemClickListener, ForwardToSettingsCallback, RequestCallback, ActivityResultCallback<Any?>, ActivityCallback, OnRefreshListener {

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Runs on every tap, even when the position is out of range and nothing is connected.
        ManagerHolder.getUserManager().resetDeviceIfConnected()
        // Guards against a position past the current list, for example after onRefresh has cleared
        // deviceList.
        if (activity.deviceList.size > i) {
            activity.connectDevice(activity.deviceList[i])
        }
    }

    override fun onForwardToSettings(permissionScope: ForwardScope, list: List<String>) {
        GeoLogUtils.logDebug("未申请的权限： $list")
        // If READ_PHONE_STATE is the only permission left, no dialog is shown; any other list,
        // such as READ_PHONE_STATE plus ACCESS_FINE_LOCATION, opens the settings prompt.
        if (list.size == 1 && list.contains("android.permission.READ_PHONE_STATE")) return

        // On Android 12 (API 31) and later the message lists two items, nearby devices then
        // location; below that, location alone is item 1.
        val description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            ShareUtils.getAppString(StringRes.request_ble_permission_description) + "\n1." +
                ShareUtils.getAppString(StringRes.permission_nearby_devices_title) + "\n2." +
                ShareUtils.getAppString(StringRes.location_permission_title)
        else
            ShareUtils.getAppString(StringRes.request_ble_permission_description) + "\n1." +
                ShareUtils.getAppString(StringRes.location_permission_title)

        val dialog = activity.getDialog(
            ShareUtils.getAppString(StringRes.reminder),
            description
        )
            .setNegtive(ShareUtils.getAppString(StringRes.picture_cancel))
            .setPositive(ShareUtils.getAppString(StringRes.picture_go_setting))
        dialog.setOnClickBottomListener(AppSettingsDialogListener(activity))
        dialog.show(activity.supportFragmentManager, "showBindDevice")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val layout = refreshLayout as SmartRefreshLayout
        // The indicator closes 2000 ms later, whatever state the new scan is in.
        layout.finishRefresh(2000)
        // Clearing the pending request and both lists before startScan makes the new scan fill the
        // list from empty.
        activity.connectRequested = false
        activity.deviceList.clear()
        activity.scanResults.clear()
        activity.startScan()
        activity.mDeviceAdapter.notifyDataSetChanged()
    }

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {

        // Only grants set flags; a denied permission never resets a flag set earlier, and names
        // not listed are ignored.
        for (p in grantedList) {
            when (p) {
                "android.permission.ACCESS_FINE_LOCATION" -> DateUtils.locationFineGranted = true
                "android.permission.BLUETOOTH_CONNECT" -> DateUtils.bluetoothConnectGranted = true
                "android.permission.ACCESS_COARSE_LOCATION" -> DateUtils.locationCoarseGranted = true
                "android.permission.READ_PHONE_STATE" -> {
                    GeoLogUtils.logDebugTagged("Permission", "READ_PHONE_STATE are granted")
                    // If mService is null the listeners are not set up, but phoneStateGranted is
                    // still set to true.
                    OSportApplication.getInstance().mService?.initSmsAndCallListeners()
                    DateUtils.phoneStateGranted = true
                }
                "android.permission.BLUETOOTH_SCAN" -> DateUtils.bluetoothScanGranted = true
            }
        }

        // updateState(1) runs only when every requested permission was granted.
        if (allGranted) {
            activity.updateState(1)
            GeoLogUtils.logDebugTagged("Permission", "All permissions are granted")
        } else {
            GeoLogUtils.logDebugTagged("Permission", "These permissions are denied: $deniedList")
        }
    }

    override fun onActivityResult(obj: Any?) {
        // The cast throws ClassCastException for anything other than a ScanIntentResult.
        val result = obj as ScanIntentResult
        val contents = result.contents
        // Null contents means no code was read; a missing intent and the camera-permission extra
        // are only logged.
        if (contents == null) {
            val intent = result.originalIntent
            if (intent == null) {
                GeoLogUtils.logDebugTagged("MainActivity", "Cancelled scan")
            } else if (intent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                GeoLogUtils.logDebugTagged("MainActivity", "Cancelled scan due to missing camera permission")
            }
        } else {
            GeoLogUtils.logDebugTagged("MainActivity", "Scanned")
            val scannedValue = contents
            // Accepts six colon-separated pairs of hex digits in either case, e.g.
            // "a1:B2:c3:D4:e5:F6"; "A1B2C3D4E5F6" or a dash-separated form posts CONNECTION_FAILED
            // instead.
            if (Regex("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$").matches(scannedValue)) {
                activity.scannedMac = scannedValue
                activity.connectRequested = true
                val loadingDialog = activity.loadingDialog
                // The 30000 ms timeout is posted only when the dialog was hidden, so repeated
                // scans don't stack timeouts.
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                    activity.timeoutHandler.postDelayed(ConnectActivityCallback(activity, 4), 30000L)
                }
                val mac = activity.scannedMac
                try {
                    for (info in activity.deviceList) {
                        // On a match, connectRequested is cleared because the connection starts
                        // here, and the return skips updateState.
                        if (info.scanResult.bleDevice?.macAddress == mac) {
                            activity.connectRequested = false
                            activity.connectDevice(info)
                            return
                        }
                    }
                } catch (e: Exception) {
                    // lookup failed; fall back to a new scan below
                }
                // Reached when no listed device matched or the lookup threw, leaving scannedMac
                // set and connectRequested true.
                activity.updateState(1)
            } else {
                EventDispatcher.getDefault().post(EventMessage(
                    "BLUETOOTH_MESSAGE",
                    "CONNECTION_FAILED"
                ))
            }
        }
    }

    // Connect timeout: hide the loading dialog if it is still showing.
    override fun run() {
        // Mode 4 is the value the scan handler uses when it posts the timeout; in every mode the
        // dialog is dismissed only if it is still showing.
        when (mode) {
            4 -> {
                if (activity.loadingDialog.isShowing) {
                    activity.loadingDialog.dismiss()
                }
            }
            else -> {
                if (activity.loadingDialog.isShowing) {
                    activity.loadingDialog.dismiss()
                }
            }
        }
    }
}
