package ww

/** A value made on first use. */
typealias LazyValue<T> = Lazy<T>
