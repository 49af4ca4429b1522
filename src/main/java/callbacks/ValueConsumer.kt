package callbacks

/** An RxJava 3 consumer of a stream's values or errors. */
typealias ValueConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
