package lazyinit

/** Makes Kotlin lazy values for Java and Kotlin callers. */
object LazyFactory {
    @JvmStatic
    fun <T> create(mode: LazyMode, initializer: () -> T): Lazy<T> = lazy(mode.threadSafetyMode, initializer)

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

typealias LazyMode = concurrency.LazyMode

typealias LazyValue<T> = Lazy<T>
