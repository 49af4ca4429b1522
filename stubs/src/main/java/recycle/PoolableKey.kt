// Stand-in for Glide internals (its pool keys) that DispatchCallback (kind 14) uses; no served package has them under this name.
package recycle

/** A pool key that can be returned to its pool. */
interface PoolableKey {
    fun offer()
}
