// Stand-in for the reminder lists' delete handlers (LimitRemindFragment kind 12, RemindFragment kind 27, DiagnosticsSettingAdapter kind 25: snackbar.SharedClickListener finds the screen in b_3), a scan task that MessageHandler (the OnlyCell kind) hands to its dispatcher, and the native network-location provider that CompositeHandler (its network-provider kind) calls, under this minified RxJava 2 name.
package io.reactivex.internal.operators.completable

import android.location.LocationListener
import android.location.LocationManager

open class f {
    /** The system location manager the provider asks (CompositeHandler's network-provider kind). */
    @JvmField
    var b_3: Any? = null

    /** Which job this instance does (12, 27: a reminder list's delete handler, [b_3] its fragment). */
    var kind: Int = 0

    constructor()

    constructor(target: Any?, kind: Int) {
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
