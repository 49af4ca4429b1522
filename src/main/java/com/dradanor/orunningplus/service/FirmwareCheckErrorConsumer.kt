package com.dradanor.orunningplus.service

import event.EventMessage
import com.dradanor.orunningplus.utils.AppLogger

/**
 * 蓝牙服务 固件版本检查 消费者 异常处理
 */
object FirmwareCheckErrorConsumer : jv.g {
    /**
     * A failed check is reported to listeners the same way as a reply with no new version.
     */
    override fun accept(o: Any) {
        val throwable = o as Throwable
        
        AppLogger.logError("版本检查错误 $throwable")
        
        val eventMessage = EventMessage()
        eventMessage.type = "FIRMWARE_NO_NEW_VERSION"
        l30.d.b().f(eventMessage)
        
        throwable.printStackTrace()
    }
}
