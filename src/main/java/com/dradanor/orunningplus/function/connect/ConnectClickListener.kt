/*
 * A scan restart happens only when no scan is running: both lists are cleared and the adapter is
 * notified before startScan; during a scan only a debug line is logged.
 */
package com.dradanor.orunningplus.function.connect

import android.view.View
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Click handler for ConnectActivity: modes 0 and 1 restart the device scan,
 * any other mode opens the QR scanner.
 */
class ConnectClickListener(
    val activity: ConnectActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Cleared even when a scan is running, so a pending QR connect request is dropped
                // on any tap.
                activity.connectRequested = false
                if (!activity.scanning) {
                    activity.deviceList.clear()
                    activity.scanResults.clear()
                    // Notifying before startScan shows the emptied list at once.
                    activity.mDeviceAdapter.notifyDataSetChanged()
                    activity.startScan()
                } else {
                    GeoLogUtils.logDebug("正在扫描中...")
                }
            }
            1 -> {
                activity.connectRequested = false
                if (!activity.scanning) {
                    activity.deviceList.clear()
                    activity.scanResults.clear()
                    activity.mDeviceAdapter.notifyDataSetChanged()
                    activity.startScan()
                } else {
                    GeoLogUtils.logDebug("正在扫描中...")
                }
            }
            else -> {
                val options = ScanOptions()
                // Leaves the scanner free to rotate and uses CustomScannerActivity as its screen;
                // the result comes back through scanLauncher.
                options.addExtra("SCAN_ORIENTATION_LOCKED", false)
                options.setCaptureActivity(CustomScannerActivity::class.java)
                activity.scanLauncher.launch(options)
            }
        }
    }
}
