// Stand-in for WorkManager 2.9 internals (the greedy scheduler's time limiter) that app.dispatch.CallbackRunnable (kind 11) calls; the served work-runtime 2.7.1 has no class under this name.
package androidx.work.impl.background.greedy

import androidx.work.impl.StartStopToken

class TimeLimiter {
    companion object {
        @JvmStatic
        fun a(limiter: TimeLimiter, token: StartStopToken): Unit =
            throw UnsupportedOperationException("WorkManager 2.9 internals are not part of this build")
    }
}
