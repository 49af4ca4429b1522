/*
 * Tracks a flash data push to the device and reports its outcome on the event bus. onPrePush
 * records the start time and size, and onProgress posts throttled progress. onSuccess or onError
 * then posts DIAL_SEND_END with true or false, while cancellation posts nothing.
 */
package com.dradanor.orunningplus.manager

import android.os.SystemClock
import com.kct.bluetooth.callback.PushFlashDataCallback
import com.kct.bluetooth.conn.PushFlashDataController
import com.dradanor.orunningplus.utils.AppLogger

/**
 * 自定义FLASH数据推送回调.
 */
class FlashPushCallback
(val host: FunDoDeviceManager) : PushFlashDataCallback {

    /** 工作开始时的时间戳(毫秒).  */
    var startTime: Long = 0

    /** 最后一次报告进展的时间戳(毫秒).  */
    var lastProgressTime: Long = 0

    /** 总共要传输的字节数.  */
    var totalBytes: Long = 0

    override fun onCancelled(controller: PushFlashDataController) {
    }

    override fun onError(controller: PushFlashDataController,
        throwable: Throwable) {
        app.callbacks.EventBus.getDefault().post(event.EventMessage("DIAL_SEND_END", false))
        AppLogger.logDebug("--- fundo  DIAL_SEND_END  false")
        app.debug.BleLogHelper.logTwoStrings("FLASH发送: 失败 ", throwable.message)
    }

    override fun onPrePush(
        pushFlashDataController: PushFlashDataController,
        dataSize: Long, extra: Long,
    ) {
        startTime = SystemClock.elapsedRealtime()
        totalBytes = dataSize
    }

    override fun onProgress(
        controller: PushFlashDataController, packTotal: Int,
        packCurrent: Int,
        pdTotalMsk: Long,
        pdCurrentMsk: Long,
    ) {
        val now = SystemClock.elapsedRealtime()
        // Progress is posted at most once per second, and because lastProgressTime starts at zero
        // the first call normally passes.
        if (now - lastProgressTime >= 1000) {
            // 当前包数不为0时才上报进度。
            if (0 != packCurrent) {
                // For example, packCurrent 25 of packTotal 200 gives 12.5, which is posted as 112
                // after truncation and the offset of 100.
                val progress: Float = packCurrent / packTotal.toFloat() * 100
                AppLogger.logDebug("progress  " + progress + "  packCurrent " + packCurrent + " packTotal  " + packTotal + " ")
                app.callbacks.EventBus.getDefault().post(event.EventMessage("DIAL_SEND_PROGRESS", progress.toInt() + 100))
            }

            // The timestamp advances even when packCurrent is 0, so that interval produces no
            // report.
            lastProgressTime = now
        }
    }

    override fun onSuccess(controller: PushFlashDataController) {
        // Elapsed seconds use startTime from onPrePush, so the duration and rate are only
        // meaningful if onPrePush ran first.
        val seconds: Float = (SystemClock.elapsedRealtime() - startTime) / 1000.0f
        AppLogger.logDebug("FLASH发送: 完成")
        app.callbacks.EventBus.getDefault().post(event.EventMessage("DIAL_SEND_END", true))
        AppLogger.logDebug(
            String.format(
                "效果: 用时 %.02f 秒，传输了 %d 字节，平均速率: %.02f", seconds,
                totalBytes, totalBytes / seconds
            )
        )
    }
}
