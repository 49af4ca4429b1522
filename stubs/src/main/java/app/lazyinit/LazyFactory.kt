// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.lazyinit

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): app.lazyvalue.LazyValue<T> = app.lazyvalue.LazyValue(initializer)
}
