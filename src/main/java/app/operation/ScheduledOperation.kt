package app.operation

import debugging.DebugLog
import com.dradanor.orunningplus.function.details.ixbeBexDetails.TokenRefreshObserver
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.atomic.AtomicLong
import logging.TagLogger
import ops.Operation
import ops.PrioritizedOperation
import sync.Latch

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

    fun schedule(syncHelper: Latch, subscribeScheduler: Scheduler) {
        // A disposed operation is never run, but the latch is still counted down.
        if (disposable.isDisposed()) {
            TagLogger.instance.tag("Fc#Operation")
            DebugLog.debug(operation.javaClass.simpleName, System.identityHashCode(operation))
            syncHelper.countDown()
            return
        }
        // The operation runs with the latch the queue worker waits on; its events go to disposable.
        subscribeScheduler.scheduleDirect {
            operation.run(syncHelper).unsubscribeOn(subscribeScheduler).subscribe(TokenRefreshObserver(this, 3))
        }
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
