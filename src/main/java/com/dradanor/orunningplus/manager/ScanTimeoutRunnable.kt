/*
 * Runs when a scan ends and posts a "scan_overstep_time" event on EventBus if the shared searched
 * flag is still false.
 */
package com.dradanor.orunningplus.manager

import app.debug.logBoolean
import event.EventMessage
import app.functions.CompletionAction
import com.dradanor.orunningplus.utils.tag
import kotlin.jvm.internal.Ref
import app.callbacks.EventBus

class ScanTimeoutRunnable(val searched: Ref.BooleanRef, val mode: Int) : CompletionAction {
    override fun run() {
        tag.logBoolean("connectPairedDevice: 搜索完毕searched = ", searched.element)
        // The Ref.BooleanRef lets this runnable read a flag that other code can still change after
        // the runnable is created.
        if (!searched.element) {
            EventBus.getDefault().post(EventMessage().apply {
                type = "scan_overstep_time"
            })
        }
    }
}
