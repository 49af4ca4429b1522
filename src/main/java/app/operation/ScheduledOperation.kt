package app.operation

import schema.ActionRunnable
import debugging.DebugLog
import app.device.sync.DeviceSyncHelper
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.atomic.AtomicLong
import logging.TagLogger
import ops.Operation
import ops.PrioritizedOperation

/**
 * Orders queued operations by priority first and then by creation order.
 */
class ScheduledOperation(val operation: Operation, val disposable: ObservableEmitter<Any>) :
    Comparable<ScheduledOperation> {

    companion object {
        @JvmField
        val sequence = AtomicLong(0L)
    }

    /**
     * Taken from a shared atomic counter, so every instance gets a distinct, rising value even
     * when created on different threads.
     */
    val order = sequence.getAndIncrement()

    fun schedule(syncHelper: DeviceSyncHelper, subscribeScheduler: Scheduler) {
        // A disposed operation is never run, but finish() is still called on the helper.
        if (disposable.isDisposed()) {
            TagLogger.instance.tag("Fc#Operation")
            DebugLog.debug(operation.javaClass.simpleName, System.identityHashCode(operation))
            syncHelper.finish()
            return
        }
        subscribeScheduler.scheduleDirect(ActionRunnable(this, syncHelper, 26, subscribeScheduler))
    }

    override fun compareTo(other: ScheduledOperation): Int {
        // Assumes operation is a PrioritizedOperation; any other type throws ClassCastException.
        var result = (operation as PrioritizedOperation).compareTo(other.operation)
        // Only the same operation instance compares as 0; distinct operations with equal priority
        // never tie.
        if (result == 0 && other.operation !== operation) {
            // earlier operation has higher priority (FIFO)
            result = if (this.order < other.order) -1 else 1
        }
        return result
    }
}
