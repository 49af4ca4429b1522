// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.storage

/** A function whose results are kept per argument. */
class MemoizedFunction<K, V>(private val compute: (K) -> V) : (K) -> V {
    private val values = HashMap<K, Any?>()

    @Synchronized
    override fun invoke(key: K): V {
        if (!values.containsKey(key)) values[key] = compute(key)
        @Suppress("UNCHECKED_CAST")
        return values[key] as V
    }
}

/** A storage that makes memoized functions under one lock. */
class LockedStorage(@JvmField val debugText: String) {
    fun <K, V> createMemoizedFunction(compute: (K) -> V): MemoizedFunction<K, V> = MemoizedFunction(compute)

    fun <K, V> createNullableMemoizedFunction(compute: (K) -> V?): MemoizedFunction<K, V?> = MemoizedFunction(compute)
}
