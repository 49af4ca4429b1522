/*
 * Forwards watch-face transfer events from the JL watch-face manager to the app event bus and logs
 * each one with its thread. Progress is posted as DIAL_SEND_PROGRESS with the raw value. The end
 * of a transfer is posted as DIAL_SEND_END with true on completion or false on error, so
 * subscribers tell the two apart only by that boolean. Start and the large-image and scaled-image
 * completions are only logged.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.dial.JLWatchFaceManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage

/**************
 *  傳輸監聽器
 **********************/
class DialTransferListener : JLWatchFaceManager.JLTransferPicDialListener {
    override fun onTransferPicDialProgress(progress: Int) {
        GeoLogUtils.logDebug("【杰理表盘传输】--->progress = $progress : Thread = ${Thread.currentThread()}")
        app.callbacks.EventBus.getDefault().post(
            EventMessage(
                "DIAL_SEND_PROGRESS",
                progress
            )
        )
    }

    override fun onJLTransferPicDialStart() {
        GeoLogUtils.logDebug("【杰理表盘传输】onJLTransferPicDialStart--->${Thread.currentThread()}")
    }

    override fun onTransferComplete() {
        GeoLogUtils.logDebug("【杰理表盘传输】--->表盘传输完成 : Thread = ${Thread.currentThread()}")
        app.callbacks.EventBus.getDefault().post(
            EventMessage(
                "DIAL_SEND_END",
                true
            )
        )
    }

    /**
     * The error code and message reach only the log; subscribers receive just false.
     */
    override fun onTransferError(code: Int, errorMsg: String) {
        GeoLogUtils.logDebug("【杰理表盘传输】--->表盘传输失败 code = $code, errorMsg = $errorMsg : Thread = ${Thread.currentThread()}")
        app.callbacks.EventBus.getDefault().post(
            EventMessage(
                "DIAL_SEND_END",
                false
            )
        )
    }

    override fun onBigBGPFileTransferComplete() {
        GeoLogUtils.logDebug("【杰理表盘传输】--->大图传输完成 : Thread = ${Thread.currentThread()}")
    }

    override fun onScaleBGPFileTransferComplete() {
        GeoLogUtils.logDebug("【杰理表盘传输】--->缩略图传输完成 : Thread = ${Thread.currentThread()}")
    }
}
