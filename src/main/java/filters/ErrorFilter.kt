package filters

/** Decides whether a stream's error is retried (RxJava 3 predicate over the error). */
typealias ErrorFilter = io.reactivex.rxjava3.functions.Predicate<Any>
