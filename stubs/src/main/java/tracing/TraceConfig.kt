// Stand-in for a Topstep (Fc) SDK internal (its tracing configuration) that DispatchRunnable (kind 23) calls; no served package has it under this name.
package tracing

import trace.Tracer

object TraceConfig {
    @JvmField
    var tracer: Tracer = Tracer(null)
}
