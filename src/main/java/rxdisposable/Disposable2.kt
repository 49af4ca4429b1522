package rxdisposable

typealias Disposable2 = io.reactivex.rxjava3.disposables.Disposable
