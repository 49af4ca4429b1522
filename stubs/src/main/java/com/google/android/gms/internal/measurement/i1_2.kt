// Stand-in for Google measurement SDK internals that MultiCallbackHandler (its listener-registration kind) calls under these minified names; no served package has them.
package com.google.android.gms.internal.measurement

/** The measurement SDK: [c] its registered (listener, wrapper) pairs, [f] its service (null when none). */
open class i1_2 {
    @JvmField val c: MutableList<Any?> = ArrayList()
    @JvmField var f: MeasurementService? = null

    /** Queues [task] for the SDK's worker; there is no measurement service in this build. */
    open fun c(task: Runnable) {
        throw UnsupportedOperationException("Google measurement internals are not part of this build")
    }
}

/** The remote measurement service. */
interface MeasurementService {
    fun registerOnMeasurementEventListener(listener: f1_2)
}

/** Wraps an event listener for the service. */
class f1_2(@JvmField val listener: Any?)

/** The queued registration of [wrapper] with [sdk]. */
class v0_2(@JvmField val sdk: i1_2, @JvmField val wrapper: f1_2) : Runnable {
    override fun run() {
        sdk.f?.registerOnMeasurementEventListener(wrapper)
    }
}
