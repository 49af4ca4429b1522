// Stand-in for Firebase Performance internals (not served) that MultiCallbackHandler (its trace-metric kind) reads: a trace's name, times, counters, subtraces, sessions and attributes.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A named trace: [d] its name, [k] its start, [l] its end (null while running). */
class Trace(@JvmField val d: String) {
    @JvmField var k: Timer = Timer()
    @JvmField var l: Timer? = null
    /** Counters by name. */
    @JvmField val e_2: MutableMap<String, Counter> = ConcurrentHashMap()
    /** Subtraces. */
    @JvmField val h: MutableList<Trace> = ArrayList()
    /** Sessions the trace ran in. */
    @JvmField val g: MutableList<PerfSession?> = ArrayList()
    private val attributes = ConcurrentHashMap<String, String>()

    fun putAttribute(name: String, value: String) {
        attributes[name] = value
    }

    fun getAttributes(): Map<String, String> = HashMap(attributes)

    fun stop() {
        if (l == null) l = Timer()
    }
}

/** A named counter: [a] its name, [b] its count. */
class Counter(@JvmField val a: String) {
    @JvmField val b = AtomicLong()
}
