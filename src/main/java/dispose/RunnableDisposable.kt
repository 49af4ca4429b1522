/*
 * Wraps a cleanup Runnable as an RxJava Disposable.
 */
package dispose

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/** A subscription whose disposal runs [cleanup] once. */
class RunnableDisposable(cleanup: Runnable) : Disposable {
    private val ref = AtomicReference<Runnable?>(cleanup)

    override fun dispose() {
        // The atomic swap to null lets only the first of any concurrent or repeated calls run
        // cleanup.
        ref.getAndSet(null)?.run()
    }

    override fun isDisposed(): Boolean = ref.get() == null
}
