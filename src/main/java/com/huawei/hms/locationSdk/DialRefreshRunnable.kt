package com.huawei.hms.locationSdk

import app.callbacks.EventDispatcher
import com.dradanor.orunningplus.utils.AppLogger
import event.EventMessage

/**
 * The app's delayed dial-screen refresh, in the package the minifier put it under. The device managers
 * (kinds 5, 7, 8 and 10) and the dial push screen (kind 4) post it once the watch's dial facts are
 * stored; it posts the sticky "dial_main_fragment_refresh" event that DialContainerFragment
 * rebuilds its dial page on. What the other kinds did (3, 9 and 12) is not known from their callers:
 * they are only logged.
 */
class DialRefreshRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4, 5, 7, 8, 10 -> EventDispatcher.getDefault().postSticky(EventMessage().apply { type = "dial_main_fragment_refresh" })
            else -> AppLogger.logDebug("DialRefreshRunnable kind $kind: no work known")
        }
    }
}
