package gv

/** An RxJava 3 subscription. */
typealias Disposable2 = io.reactivex.rxjava3.disposables.Disposable
typealias Cancelable = io.reactivex.rxjava3.disposables.Disposable
