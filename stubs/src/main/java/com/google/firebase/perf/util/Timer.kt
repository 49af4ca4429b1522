// Stand-in for Firebase Performance internals (not served) that MultiCallbackHandler (its trace-metric kind) and ViewHelper read: a start time in microseconds.
package com.google.firebase.perf.util

import java.util.concurrent.TimeUnit

/** A moment taken when built: [a] is its time in microseconds. */
class Timer(@JvmField val a: Long = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())) {
    /** Microseconds from this moment to [end], or to now when [end] is null. */
    fun d(end: Timer?): Long = (end ?: Timer()).a - a

    /** Microseconds from this moment to now. */
    fun b(): Long = d(null)
}
