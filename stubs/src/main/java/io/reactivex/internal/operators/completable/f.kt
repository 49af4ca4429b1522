// Stand-in for a scan task that MessageHandler (the OnlyCell kind) hands to its dispatcher, the native network-location provider that CompositeHandler (its network-provider kind) calls, and the holder of a screen under a kind (LimitRemindFragment, kind 12), under this minified RxJava 2 name.
package io.reactivex.internal.operators.completable

import android.location.LocationListener
import android.location.LocationManager

open class f() {
    /** The system location manager the provider asks (CompositeHandler's network-provider kind); the held screen of a holder built with a kind. */
    @JvmField
    var b_3: Any? = null

    /** Which holder this is, when built with a kind. */
    @JvmField
    var kind: Int = 0

    /** A holder of [target] under [kind] (LimitRemindFragment hands itself to its reminder list's delete action, kind 12). */
    constructor(target: Any?, kind: Int) : this() {
        b_3 = target
        this.kind = kind
    }

    /** Asks the hidden native network-location service; it is not present here, so the caller falls back to [i]. */
    @Throws(ClassNotFoundException::class)
    open fun l(listener: LocationListener, request: Any?, provider: String, minTime: Long, minDistance: Float) {
        throw ClassNotFoundException("the native network-location service is not part of this build")
    }

    /** Asks the location manager in [b_3] for [provider]'s updates. */
    open fun i(provider: String, minTime: Long, minDistance: Float, listener: LocationListener) {
        (b_3 as LocationManager).requestLocationUpdates(provider, minTime, minDistance, listener)
    }
}
