// Stand-in for Health Connect client internals (its execution tracker) that app.dispatch.CallbackRunnable (kind 7) calls; Health Connect is not served.
package androidx.health.platform.client.impl.ipc.internal

import com.google.common.util.concurrent.ListenableFuture

/** The futures still in progress. */
class DefaultExecutionTracker {
    @JvmField val inProgress: MutableSet<ListenableFuture<*>> = HashSet()

    companion object {
        /** Stops tracking [future]. */
        @JvmStatic
        fun a(tracker: DefaultExecutionTracker, future: ListenableFuture<*>) {
            tracker.inProgress.remove(future)
        }
    }
}
