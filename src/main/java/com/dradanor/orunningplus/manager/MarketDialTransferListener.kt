/*
 * Relays a JL watch-dial transfer to the app's EventBus. Each progress value is posted as
 * DIAL_SEND_PROGRESS, and the end of the transfer is posted once as DIAL_SEND_END with true on
 * completion or false on failure.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.dial.JLWatchHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage

/**
 * 表盘传输监听
 */
class MarketDialTransferListener : JLWatchHolder.OnSetJLWatchDialListener {

    override fun onStart() {
        GeoLogUtils.logDebug("【杰理表盘传输】onStart--->")
        GeoLogUtils.logDebug(
            "开始传输市场表盘"
        )
    }

    override fun onProgress(progress: Int) {
        GeoLogUtils.logDebug("【杰理表盘传输】--->progress = $progress")
        // Subscribers see only the progress number and the Boolean result. The watch path and
        // error details go only to the log.
        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_PROGRESS",progress))

    }

    override fun onComplete(watchPath: String) {
        GeoLogUtils.logDebug("设置成功:$watchPath")
        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_END",true))
    }

    override fun onFiled(errorCode: Int, errorMsg: String) {
        GeoLogUtils.logDebug("市场表盘传输失败，code = $errorCode , msg = $errorMsg")
        app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_END",false))
    }
}
