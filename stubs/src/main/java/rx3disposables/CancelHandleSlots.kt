// Stand-in for the RxJava 3 disposable helper that DispatchCallback calls under this name.
package rx3disposables

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

object CancelHandleSlots {
    @JvmStatic
    fun attach(field: AtomicReference<Disposable>, d: Disposable): Boolean = DisposableHelper.setOnce(field, d)
}
