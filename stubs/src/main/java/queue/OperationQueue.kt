// Stand-in for Topstep (Fc) SDK internals (its BLE operation queue) that DispatchRunnable (kind 23) calls; no served package has them under these names.
package queue

import sync.Latch
import java.util.concurrent.PriorityBlockingQueue

/** The queue's storage: its waiting entries. */
class QueueItems(val items: Any = PriorityBlockingQueue<QueueEntry>())

/** Told of an entry's failure. */
fun interface QueueEmitter {
    fun b(error: Throwable)
}

/**
 * One queued operation: [run] hands it the latch the worker waits on and the queue's scheduler,
 * through the [runner] given; entries sort by [priority] (higher first).
 */
class QueueEntry(
    val operation: Any,
    val emitter: QueueEmitter,
    val priority: Int = 0,
    private val runner: (Latch, Any?) -> Unit
) : Comparable<QueueEntry> {
    fun run(latch: Latch, scheduler: Any?) = runner(latch, scheduler)

    override fun compareTo(other: QueueEntry): Int = other.priority.compareTo(priority)
}

/** The queue a worker drains while [isRunning]; what is left fails with [disconnectionException]. */
class OperationQueue(
    val scheduler: Any?,
    val disconnectionException: Throwable,
    val logArgs: Array<Any>
) {
    @Volatile
    var isRunning: Boolean = true

    val queue = QueueItems()
}
