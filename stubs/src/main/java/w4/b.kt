// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package w4

import io.reactivex.rxjava3.disposables.Disposable

/** A connector wrapper: b the connector, e its preferences, a whether it may connect, f the binder, g the running connect. */
class b(@JvmField val b: Any?, @JvmField val e: Any?, @JvmField val f: Any?) {
    @JvmField var a: Boolean = false
    @JvmField var g: Disposable? = null
}
