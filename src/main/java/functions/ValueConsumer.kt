package functions

/** An RxJava 3 consumer of a stream's values. */
typealias ValueConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
