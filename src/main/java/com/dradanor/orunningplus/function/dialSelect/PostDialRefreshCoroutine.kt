/*
 * Notifies subscribers of the default bus by message string.
 */
package com.dradanor.orunningplus.function.dialSelect

import event.EventMessage
import app.callbacks.EventBus

/**
 * 发送表盘刷新事件
 */
fun postDialRefresh() {
    EventBus.getDefault().post(EventMessage().apply {
        message = "dial_main_fragment_refresh"
    })
}
