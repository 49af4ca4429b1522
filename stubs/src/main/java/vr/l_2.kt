// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package vr

import io.reactivex.rxjava3.subjects.PublishSubject

/** A sync run: e whether it is running, f its result codes. */
class l_2 {
    @JvmField var e: Boolean = false
    @JvmField val f: PublishSubject<Int> = PublishSubject.create()
}

/** A connection watcher: c the pending work. */
class u_2 {
    @JvmField var c: Any? = null
}
