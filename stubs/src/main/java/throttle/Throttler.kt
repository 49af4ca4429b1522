// Stand-in for the throttle helper that io.realm.kotlin.internal.SharedCallbacks holds for most kinds; no served package has it under this name.
package throttle

/** Lets a call through at most once per [intervalMs]. */
class Throttler(val intervalMs: Long) {
    private var last = Long.MIN_VALUE

    @Synchronized
    fun tryAcquire(nowMs: Long = System.currentTimeMillis()): Boolean {
        if (last != Long.MIN_VALUE && nowMs - last < intervalMs) return false
        last = nowMs
        return true
    }
}
