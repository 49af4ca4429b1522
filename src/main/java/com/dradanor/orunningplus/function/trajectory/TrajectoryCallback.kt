package com.dradanor.orunningplus.function.trajectory

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.crrepa.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Watch callbacks picked by [kind]. 1: the CRP watch answered the layout query sent before a photo
 * ([extra], its path) is made into a watch face: the watch's screen and thumbnail sizes are kept
 * on the manager ([target]), as the connection handler does on a layout change, for the photo
 * queries that follow.
 */
class TrajectoryCallback(private val kind: Int, private val target: Any?, private val extra: Any?) :
    CRPDeviceWatchFaceLayoutCallback {

    override fun onWatchFaceLayoutChange(watchFaceLayoutInfo: CRPWatchFaceLayoutInfo) {
        when (kind) {
            1 -> {
                GeoLogUtils.logDebug("photo watch face layout $watchFaceLayoutInfo for $extra")
                val manager = target as CrpWatchManager
                manager.screenWidth = watchFaceLayoutInfo.width
                manager.screenHeight = watchFaceLayoutInfo.height
                manager.maxIconWidth = watchFaceLayoutInfo.thumWidth
                manager.maxIconHeight = watchFaceLayoutInfo.thumHeight
            }
            else -> throw IllegalArgumentException("TrajectoryCallback: no layout callback for kind $kind")
        }
    }
}
