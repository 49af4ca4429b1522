package gv

/** An RxJava 3 subscription. */
typealias Cancelable = io.reactivex.rxjava3.disposables.Disposable
