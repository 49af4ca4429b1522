// Stand-in for Firebase components internals (a deferred provider) that MultiCallback (the provider kind) handles; no served package has them under this name.
package ua

/** Gives a value when asked. */
fun interface Provider<T> {
    fun get(): T
}

/** Handles a provider once it is available. */
fun interface ProviderHandler<T> {
    fun handle(provider: Provider<T>)
}
