package mappers

/** Maps one value of a stream to another. */
typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>
