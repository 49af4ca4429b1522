package functions

/** RxJava 3's functional interfaces under the names MultiCallbackHandler uses. */
typealias MapFunction = io.reactivex.rxjava3.functions.Function<Any, Any>
typealias BiAction = io.reactivex.rxjava3.functions.BiConsumer<Any, Any>
typealias PairFunction = io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>
