// Stand-in for Play services location status internals that MultiCallbackHandler (its status kind) reads under these minified names; no served package has them.
package com.google.android.gms.internal.location

/** A pending status call: [b_3] is its state. */
class h(@JvmField val b_3: PendingState)

/** [a]: still pending; [b_3]: the holder of its listener; [c]: the dispatcher that tells the listener. */
class PendingState {
    @JvmField var a: Boolean = false
    @JvmField var b_3: Any? = null
    @JvmField var c: Any? = null
}

/** Tells a status listener its result code; there is no location service in this build. */
open class a_2 {
    open fun b(listener: Any?, code: Int) {
        throw UnsupportedOperationException("Play services location internals are not part of this build")
    }
}
