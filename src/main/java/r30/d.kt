package r30

/** A subscription, as the scan callbacks receive it on subscribe. */
typealias d = io.reactivex.rxjava3.disposables.Disposable
