package com.dradanor.orunningplus.function.regionMap

import com.dradanor.orunningplus.manager.BleWatchManager
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * What BleWatchManager.disConnectBle schedules 2 s after closing the link (kind 15). The app's
 * code shows no more of it than that, so it logs the follow-up.
 */
class DisconnectFollowUp(val manager: BleWatchManager, val kind: Int) : Runnable {
    override fun run() {
        GeoLogUtils.logDebug("disConnectBle follow-up (kind $kind): link closed")
    }
}
