package gv

/** A subscription that can be cancelled (RxJava 3). */
typealias Disposable2 = io.reactivex.rxjava3.disposables.Disposable
