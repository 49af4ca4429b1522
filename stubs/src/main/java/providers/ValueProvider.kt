// Stand-in for Firebase components internals that DispatchRunnable (kinds 27, 28) calls; no served package has them under this name.
package providers

/** Gives a value when asked. */
fun interface ValueProvider<T> {
    fun get(): T
}
