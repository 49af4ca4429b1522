package app.disposable

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes a subscription the audio-device kind of CompositeHandler holds. */
object DisposableUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        disposable?.dispose()
    }
}
