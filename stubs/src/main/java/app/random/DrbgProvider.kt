// Stand-in for BouncyCastle DRBG internals that TaskHolder (the DRBG kind) uses; no served package has them under these names.
package app.random

/** A source of entropy. */
interface EntropySource {
    fun getEntropy(): ByteArray
}

/** Makes a DRBG over an entropy source. */
interface DrbgProvider {
    fun get(entropySource: EntropySource): app.drbg.HashDrbg
}
