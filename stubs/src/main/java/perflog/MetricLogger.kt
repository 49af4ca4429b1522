// Stand-in for Firebase Performance's metric logger that ViewHelper.updateTimerAndClose calls; no served package
// has it under this name. Firebase is not in this build, so a logged metric is only kept, never sent.
package perflog

import perf.RequestMetricBuilder

object MetricLogger {
    /** The metrics logged so far in this process. */
    val logged = mutableListOf<RequestMetricBuilder>()

    @JvmStatic
    fun log(metric: RequestMetricBuilder) {
        logged.add(metric)
    }
}
