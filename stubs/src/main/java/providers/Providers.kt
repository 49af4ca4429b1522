// Stand-in for Google DataTransport's Dagger provider helpers that TaggedHandler (its component-builder kind) calls; no served package has them under this name.
package providers

object Providers {
    /** The provider, to be asked once and its value kept; here the provider itself is held. */
    @JvmStatic
    fun cached(provider: Any?): Any? = provider
}
