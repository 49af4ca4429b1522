package timer

import android.os.Handler
import android.os.Looper

/**
 * A one-shot timeout: o(delay, task) runs task once after delay ms on the timer's looper (the main
 * looper unless one is given), replacing any task still pending; p() cancels the pending task.
 * Callers build it as TimeoutTimer(8, false) or, in the minified code, as
 * com.google.android.gms.internal.auth.m_2 (the same class). The int and the flag are the
 * minifier's class-group selector and are kept only so those calls stay as written.
 */
class TimeoutTimer @JvmOverloads constructor(
    val kind: Int = 8,
    looper: Looper? = null,
    val repeating: Boolean = false,
) {
    constructor(kind: Int, repeating: Boolean) : this(kind, null, repeating)

    @JvmField
    val a: Handler = Handler(looper ?: Looper.getMainLooper())
    private var pending: Runnable? = null

    /** Schedules task after delayMs, cancelling the one still pending. */
    fun o(delayMs: Long, task: Runnable) {
        p()
        val wrapped = Runnable {
            pending = null
            task.run()
        }
        pending = wrapped
        a.postDelayed(wrapped, delayMs)
    }

    /** Cancels the pending task, if any. */
    fun p() {
        pending?.let { a.removeCallbacks(it) }
        pending = null
    }

    val isPending: Boolean
        get() = pending != null
}
