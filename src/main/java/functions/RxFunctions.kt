package functions

/** RxJava 3's functional interfaces under the names these callers use. */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias ValueAction<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Predicate<T> = io.reactivex.rxjava3.functions.Predicate<T>
typealias BiConsumer<T, U> = io.reactivex.rxjava3.functions.BiConsumer<T, U>
typealias ValueMapper<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
