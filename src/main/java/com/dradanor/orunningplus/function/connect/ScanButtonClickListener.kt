/*
 * Handles the scan screen's buttons by mode. Modes 1 and 2 do the same: clear the pending QR
 * connect and, unless a scan is running, empty both device lists, refresh the adapter and go back
 * through checkBlePermissions(); during a scan they only log. Any other mode opens the QR scanner.
 */
package com.dradanor.orunningplus.function.connect

import android.view.View
import com.dradanor.orunningplus.utils.GeoLogUtils

class ScanButtonClickListener(private val activity: LimitConnectActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                activity.isConnectPending = false
                if (!activity.isSearching) {
                    activity.mDevices.clear()
                    activity.mSearchDevices.clear()
                    activity.mDeviceAdapter.notifyDataSetChanged()
                    activity.checkBlePermissions()

                } else {
                    GeoLogUtils.logDebug("正在扫描中...")
                }
            }

            //刷新设备
            2 -> {
                activity.isConnectPending = false
                if (!activity.isSearching) {
                    activity.mDevices.clear()
                    activity.mSearchDevices.clear()
                    activity.mDeviceAdapter.notifyDataSetChanged()
                    activity.checkBlePermissions()
                } else {
                    GeoLogUtils.logDebug("正在扫描中...")
                }
            }
            else -> { // 0

                // CustomScannerActivity is the capture screen and rotation stays unlocked; the
                // result returns through the callback scanLauncher was registered with.
                val scanOptions = com.journeyapps.barcodescanner.ScanOptions().apply {
                    addExtra("SCAN_ORIENTATION_LOCKED", false) // 允许相机自动旋转
                    setCaptureActivity(CustomScannerActivity::class.java)
                }
                activity.scanLauncher.launch(scanOptions)
            }


        }
    }
}
