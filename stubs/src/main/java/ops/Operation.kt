// Stand-in for Topstep (Fc) SDK internals (the operations its BLE queue runs) that ScheduledOperation and OperationCanceller call; no served package has them under this name.
package ops

import io.reactivex.rxjava3.core.Observable
import sync.Latch

/** One queued operation: [run] starts it and counts [latch] down when the queue may go on. */
interface Operation {
    fun run(latch: Latch): Observable<Any>
}

/** An operation the queue orders against the others. */
interface PrioritizedOperation : Operation, Comparable<Operation>
