// Stand-in for Tink's engine-factory internals that DialFileWriter implements; no served package has them under this name.
package crypto

import java.security.Provider

/** Makes one JCE engine for an algorithm, from the given provider or the first that has it. */
interface EngineFactory {
    fun getInstance(algorithm: String, provider: Provider?): Any
}
