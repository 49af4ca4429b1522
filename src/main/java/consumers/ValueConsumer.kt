package consumers

/** An RxJava 3 consumer of a stream's values or errors. */
typealias ValueConsumer = io.reactivex.rxjava3.functions.Consumer<Any>
