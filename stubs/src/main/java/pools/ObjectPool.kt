// Stand-in for an object pool that TaggedHandler (kind 26) holds; no served package has it under this name.
package pools

/** A pool that keeps up to [maxSize] released objects for reuse. */
class ObjectPool<T>(private val maxSize: Int) {
    private val free = ArrayDeque<T>()

    @Synchronized
    fun acquire(): T? = free.removeLastOrNull()

    @Synchronized
    fun release(obj: T): Boolean {
        if (free.size >= maxSize || free.any { it === obj }) return false
        free.addLast(obj)
        return true
    }
}
