// Stand-in for Google Tink internals that TaggedAdapter (the cipher-engine kind) implements and calls; no served package has them under this name.
package x8

import java.security.Provider

/** Makes an engine for a transformation, from a provider or the default one. */
interface l_2<T> {
    fun b(transformation: String, provider: Provider?): T
}

/** A strategy that picks the provider for a transformation. */
interface j_2<T> {
    fun q(transformation: String): Any?
}
