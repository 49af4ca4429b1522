// Stand-in for Firebase Performance internals that DispatchRunnable (else kind) calls; no served package has them under this name.
package perfproto

import com.google.firebase.perf.v1.TraceMetric

/** Whether a trace ran in the foreground, the background or both. */
enum class ProcessState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }

/** Builds a trace metric with the name given. */
class TraceMetricBuilder(@JvmField var name: String = "") {
    @JvmField var startMicros: Long = 0
    @JvmField var durationMicros: Long = 0
    @JvmField val counters: MutableMap<String, Long> = LinkedHashMap()
    @JvmField val subtraces: MutableList<TraceMetric> = ArrayList()
    @JvmField val attributes: MutableMap<String, String> = LinkedHashMap()
    @JvmField val sessions: MutableList<Any?> = ArrayList()

    /** Sets the name (MultiCallbackHandler's trace kind). */
    fun k(name: String): TraceMetricBuilder = apply { this.name = name }

    /** Sets the start time in microseconds. */
    fun i(micros: Long): TraceMetricBuilder = apply { startMicros = micros }

    /** Sets the duration in microseconds. */
    fun j(micros: Long): TraceMetricBuilder = apply { durationMicros = micros }

    /** Puts a counter's value under its name. */
    fun g(count: Long, name: String): TraceMetricBuilder = apply { counters[name] = count }

    /** Adds a subtrace. */
    fun d(subtrace: TraceMetric): TraceMetricBuilder = apply { subtraces.add(subtrace) }

    /** Adds the attributes. */
    fun f(values: Map<String, String>): TraceMetricBuilder = apply { attributes.putAll(values) }

    /** Adds the sessions. */
    fun a(values: List<*>): TraceMetricBuilder = apply { sessions.addAll(values) }
    fun build(): TraceMetric = TraceMetric(name)
}
