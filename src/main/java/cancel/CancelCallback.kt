package cancel

/** What an RxJava emitter runs when its subscriber goes away. */
typealias CancelCallback = io.reactivex.rxjava3.functions.Cancellable
