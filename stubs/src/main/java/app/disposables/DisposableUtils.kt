// Stand-in for the RxJava 2 disposable helper that TaskHolder (kind 16) calls under this name.
package app.disposables

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

object DisposableUtils {
    @JvmStatic
    fun set(field: AtomicReference<Disposable>, d: Disposable): Boolean = DisposableHelper.set(field, d)
}
