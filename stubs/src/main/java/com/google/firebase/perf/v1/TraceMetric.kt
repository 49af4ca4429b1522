// Stand-in for Firebase Performance internals that DispatchRunnable and MultiCallbackHandler build; no served package has them under this name.
package com.google.firebase.perf.v1

import perfproto.TraceMetricBuilder

/** One finished trace, by name. */
class TraceMetric(@JvmField val name: String = "") {
    companion object {
        @JvmStatic
        fun newBuilder(): TraceMetricBuilder = TraceMetricBuilder()
    }
}
