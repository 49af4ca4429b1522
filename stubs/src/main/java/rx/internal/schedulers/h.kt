// Stand-in for RxJava 1's event-loop scheduler internals (rx.internal.schedulers) that rx.internal.util.SharedModeCallbacks (call) uses; RxJava 1 is not served.
package rx.internal.schedulers

import rxcallbacks.Action
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** One worker thread that runs actions after a delay (a negative delay runs at once). */
class PoolWorker(private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()) {
    fun f(action: Action, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        executor.schedule({ action.call() }, maxOf(delay, 0L), unit)
}

/** A fixed pool: [a] workers in [b], handed out in turn by the counter [c]. */
class f(@JvmField val a: Int) {
    @JvmField val b: Array<PoolWorker> = Array(a) { PoolWorker() }
    @JvmField var c: Long = 0
}

class h(cores: Int) {
    @JvmField val a = AtomicReference(f(cores))

    companion object {
        /** The worker used when the pool is empty. */
        @JvmField val c = PoolWorker()
    }
}
