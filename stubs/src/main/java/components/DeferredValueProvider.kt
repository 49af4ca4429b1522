// Stand-in for Firebase components internals that DispatchRunnable (kinds 27, 28) calls; no served package has them under this name.
package components

import providers.ValueProvider

/** Told once the deferred provider is there. */
fun interface DeferredHandler<T> {
    fun handle(provider: ValueProvider<T>)
}

/** A provider that is set later: [delegate] is [EMPTY] until then, [handler] waits for it. */
class DeferredValueProvider<T>(@JvmField var handler: DeferredHandler<T>?) {
    @JvmField var delegate: ValueProvider<T> = empty()

    @Suppress("UNCHECKED_CAST")
    private fun empty(): ValueProvider<T> = EMPTY as ValueProvider<T>

    companion object {
        @JvmField val EMPTY: ValueProvider<Any?> = ValueProvider { null }
    }
}

/** A set filled from providers: [pendingProviders] wait until [values] exists. */
class LazySetHolder<T> {
    @JvmField var values: MutableSet<T>? = null
    @JvmField val pendingProviders: MutableSet<ValueProvider<T>> = LinkedHashSet()
}
