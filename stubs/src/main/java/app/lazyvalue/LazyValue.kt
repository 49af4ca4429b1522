// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.lazyvalue

/** A value made on first use. */
class LazyValue<T>(private val initializer: () -> T) {
    val value: T by lazy(initializer)
}
