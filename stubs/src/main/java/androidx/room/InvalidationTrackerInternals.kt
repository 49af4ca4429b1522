// Stand-in for Room internals (the invalidation tracker's auto-close callback, InvalidationTracker.a in newer Room) that SwitchRunnable (action 3) calls; the served Room has no auto-close and keeps its tracker state private.
package androidx.room

object InvalidationTrackerInternals {
    /** Tells the tracker that its database was closed automatically. */
    @JvmStatic
    fun a(tracker: InvalidationTracker): Unit =
        throw UnsupportedOperationException("Room auto-close internals are not part of this build")
}
