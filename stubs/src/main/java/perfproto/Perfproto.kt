// Stand-in for Firebase Performance internals that DispatchRunnable (else kind) and AppStartTrace use; no served package has them under this name.
package perfproto

import com.google.firebase.perf.v1.TraceMetric

/** Whether a trace ran in the foreground, the background or both. */
enum class ProcessState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }

/** Builds a trace metric with the name given. */
class TraceMetricBuilder(@JvmField var name: String = "") {
    fun build(): TraceMetric = TraceMetric(name)
}

/** Sends finished metrics. Firebase Performance is not available here, so a metric is only logged as not sent. */
class TransportManager {
    fun c(metric: TraceMetric, state: ProcessState) {
        android.util.Log.i("FirebasePerformance", "not sent (Firebase Performance unavailable): " + metric.name + " " + state)
    }
}
