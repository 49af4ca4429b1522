package gv

/** An RxJava 3 subscription (Disposable2, the same type, is in Disposable2.kt). */
typealias Cancelable = io.reactivex.rxjava3.disposables.Disposable
