// Stand-in for Tink's JCE engine-factory internals that CompositeHandler (its engine kind) implements and calls; no served package has them under this name.
package crypto

import java.security.Provider

/** Makes a JCE engine of type [T] for an algorithm. */
interface InstanceFactory<T> {
    fun getInstance(p0: String): T
}

/** Looks up a JCE engine for an algorithm, from [provider] or the default providers when null. */
fun interface ProviderLookup {
    fun lookup(algorithm: String, provider: Provider?): Any?
}
