// Stand-in for Firebase Performance's app-start trace (a host service, not served) that TaskRunnable (kind 20) checks and DispatchRunnable (last kind) logs through.
package com.google.firebase.perf.metrics

/** i: when the first activity resumed (null before); r: whether the start ran in the background. */
class AppStartTrace {
    @JvmField var i: Any? = null
    @JvmField var r: Boolean = false

    /** b: the transport its metric goes out through. */
    @JvmField val b = perfproto.TransportManager()
}
