// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.lambdas

/** A no-argument function of an owner chosen by index. */
class IndexedLambda(@JvmField val owner: Any?, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
