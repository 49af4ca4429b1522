/*
 * Receives watch-face store pages from the CRP SDK and appends each non-empty page to
 * dialOwner.pendingItems. When the two shared counters match, it triggers the owner's
 * authListener. Errors are turned into a DIAL_GET_LIST_ERROR event.
 */
package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreInfo
import com.crrepa.ble.conn.callback.CRPWatchFaceStoreCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import kotlin.jvm.internal.Ref

/**
 * The IntRef counters are shared with the caller and read live, so their values at callback time
 * decide the trigger.
 */
class WatchFaceStoreCallback(
    private val watchFaceCountRef: Ref.IntRef,
    private val dialOwner: CrpWatchManager,
    private val lastCountRef: Ref.IntRef
) : CRPWatchFaceStoreCallback {
    override fun onError(error: String?) {
        GeoLogUtils.logError("watchFaceInfosonError ${error}")
        // The error event carries only its type, not the error text.
        val message = EventMessage()
        message.type = "DIAL_GET_LIST_ERROR"
        EventBus.getDefault().post(message)
    }

    override fun onWatchFaceStoreChange(info: CRPWatchFaceStoreInfo?) {
        // A null page is only logged, and nothing is added or triggered.
        if (info != null) {
            GeoLogUtils.logError("getDialList: watchFaceInfossize${watchFaceCountRef.element}  ${info.total}")
            GeoLogUtils.logError("getDialList: watchFaceInfos== $info")
            if (info.list.isNotEmpty()) {
                dialOwner.pendingItems.addAll(info.list)
            }
            // This fires on every page that arrives while the counters are equal, even when that
            // page is empty.
            if (watchFaceCountRef.element == lastCountRef.element) {
                dialOwner.authListener?.p()
                dialOwner.authListener?.o(5000L, CrpDeviceEventHandler(dialOwner))
            }
        }
        GeoLogUtils.logError("getDialList: watchFaceInfos== $info")
    }
}
