package app.rxcore

/**
 * A subscription that can be cancelled: RxJava 3's Disposable under the name the Java holders in
 * app.disposable implement (an interface, since Java cannot use a Kotlin typealias).
 */
interface Disposable2 : io.reactivex.rxjava3.disposables.Disposable
