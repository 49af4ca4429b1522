/*
 * Receives the callbacks of a watch dial transfer, logs each stage, and posts progress and the
 * final outcome as EventMessage objects on the shared EventBus. Progress posts the integer under
 * DIAL_SEND_PROGRESS. Success and failure both post DIAL_SEND_END and differ only in their true or
 * false payload.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.dial.JLWatchHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage

/**
 * Reports dial transfer progress and result as events through the EventBus.
 */
class DialSendListener : JLWatchHolder.OnSetJLWatchDialListener {
    override fun onStart() {
        GeoLogUtils.logDebug("【杰理表盘传输】" + "onStart--->")
        GeoLogUtils.logDebug("开始传输市场表盘")
    }

    override fun onProgress(progress: Int) {
        GeoLogUtils.logDebug("【杰理表盘传输】" + "--->progress = $progress")
        app.callbacks.EventBus.getDefault().post(
            EventMessage(
                "DIAL_SEND_PROGRESS",
                progress
            )
        )
    }

    override fun onComplete(path: String) {
        GeoLogUtils.logDebug("设置成功:$path")
        app.callbacks.EventBus.getDefault().post(
            EventMessage(
                "DIAL_SEND_END",
                true
            )
        )
    }

    /**
     * The failure code and message go only to the log, so subscribers see nothing but the false
     * payload.
     */
    override fun onFiled(code: Int, msg: String) {
        GeoLogUtils.logDebug("市场表盘传输失败，code = $code , msg = $msg")
        app.callbacks.EventBus.getDefault().post(
            EventMessage(
                "DIAL_SEND_END",
                false
            )
        )
    }
}
