// Stand-in for the RxJava 2 disposable helper that DispatchCallback (kind 16) calls under this name.
package rxdisposables

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

object DisposableSlots {
    @JvmStatic
    fun attach(field: AtomicReference<Disposable>, d: Disposable): Boolean = DisposableHelper.setOnce(field, d)
}
