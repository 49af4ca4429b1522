/*
 * Cancels one of two kinds of pending work, chosen by kind. Kind 0 takes a scheduled operation out
 * of an operation queue's priority queue and logs it if it was removed. Any other kind stops
 * listening for DFU progress and then aborts the DFU service.
 */
package app.operation

import debugging.DebugLog
import firmware.DfuUpdater
import io.reactivex.rxjava3.functions.Cancellable
import java.util.concurrent.PriorityBlockingQueue
import logging.TagLogger
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import ops.Operation
import queue.OperationQueue

class OperationCanceller(val owner: Any, val operationRef: Any, val kind: Int, val handle: Any) : Cancellable {

    override fun cancel() {
        when (kind) {
            0 -> {
                val driveClient = owner as OperationQueue
                val scheduledOperation = operationRef as ScheduledOperation
                val operation = handle as Operation
                @Suppress("UNCHECKED_CAST")
                val queue = driveClient.queue.items as PriorityBlockingQueue<ScheduledOperation>
                // Remove only the exact scheduled instance from the pending queue
                var removed = false
                val iterator = queue.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // The identity check (===) picks this exact instance. queue.remove then
                    // returns false if a worker took the item since the iterator's snapshot.
                    if (item === scheduledOperation) {
                        removed = queue.remove(item)
                        break
                    }
                }
                // Logs only when this call removed the item; an operation that was already
                // dequeued is left alone.
                if (removed) {
                    TagLogger.instance.tag("Fc#Operation")
                    DebugLog.debug(operation.javaClass.simpleName, System.identityHashCode(operation))
                }
            }

            else -> {
                val dfuUpdater = owner as DfuUpdater
                val progressObserver = operationRef as DfuProgressListener
                // The listener is unregistered before the abort, so progress events from the abort
                // no longer reach it.
                DfuServiceListenerHelper.unregisterProgressListener(dfuUpdater.context, progressObserver)
                (handle as DfuServiceController).abort()
            }
        }
    }
}
