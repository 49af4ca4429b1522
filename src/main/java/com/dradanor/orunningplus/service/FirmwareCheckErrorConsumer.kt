/*
 * Handles a failed firmware version check by logging it and posting the same no-new-version event
 * the reply path posts, so listeners always see an outcome.
 */
package com.dradanor.orunningplus.service

import app.callbacks.EventBus
import io.reactivex.rxjava3.functions.Consumer
import event.EventMessage
import com.dradanor.orunningplus.utils.AppLogger

/**
 * 蓝牙服务 固件版本检查 消费者 异常处理
 */
object FirmwareCheckErrorConsumer : Consumer<Any> {
    override fun accept(o: Any) {
        val throwable = o as Throwable
        
        AppLogger.logError("版本检查错误 $throwable")
        
        val eventMessage = EventMessage()
        eventMessage.type = "FIRMWARE_NO_NEW_VERSION"
        EventBus.getDefault().post(eventMessage)
        
        throwable.printStackTrace()
    }
}
