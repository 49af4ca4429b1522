// Stand-in for Glide's disk-cache write-lock internals that DeviceSyncHelper (kind 14) and the Crashlytics kind call; no served package has them under these names.
package app.disk

import java.util.ArrayDeque
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** A lock with the count of threads waiting for it. */
class WriteLock {
    @JvmField val lock: Lock = ReentrantLock()
    @JvmField var interestedThreads: Int = 0
}

/** Idle locks for reuse. */
class WriteLockPool(initial: Int) {
    @JvmField val pool: ArrayDeque<WriteLock> = ArrayDeque()

    init {
        repeat(initial) { pool.offer(WriteLock()) }
    }
}

/** A step chained after a task: runs for its owner by kind. */
class CallbackStep(@JvmField val owner: Any?, @JvmField val kind: Int) :
    com.google.android.gms.tasks.SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): com.google.android.gms.tasks.Task<Any?> =
        com.google.android.gms.tasks.Tasks.forResult(result)
}
