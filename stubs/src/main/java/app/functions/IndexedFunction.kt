// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.functions

/** A one-argument function of an owner chosen by index; the owner's kinds hold the real work. */
class IndexedFunction(@JvmField val owner: Any?, @JvmField val index: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
