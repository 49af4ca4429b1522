package disposal

import io.reactivex.rxjava3.disposables.Disposable

/** Ends a subscription. */
object DisposeUtil {
    /** Disposes [disposable] unless it is null or already disposed. */
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}
