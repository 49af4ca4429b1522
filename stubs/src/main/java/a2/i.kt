// Stand-in for Glide internals (a value supplier and its wrapper) that app.support3.SharedResource (kinds 0 and 1) uses; no served package has them under this name.
package a2

/** Supplies a value. */
fun interface i<T> {
    fun get(): T
}

/** A supplier that asks [source] for its value. */
class h(@JvmField val source: support.ValueProvider) : i<Any?> {
    override fun get(): Any? = source.get()
}
