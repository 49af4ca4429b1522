// Stand-in for the Topstep (melritec, "Fc") watch SDK internals that TaggedAdapter (kinds 3, 4 and the connection-state kind) uses; no served package has them under this name.
package io.reactivex.rxjava3.internal.operators.completable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable

/** A completable that runs its source; g() subscribes to it. */
class c_2(@JvmField val source: CompletableSource, @JvmField val kind: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        source.subscribe(observer)
    }

    fun g(): Disposable = onErrorComplete().subscribe()
}
