package functions

/** An RxJava 3 consumer of the items a stream emits. */
typealias ItemConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
