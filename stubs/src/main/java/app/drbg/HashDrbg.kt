// Stand-in for the BouncyCastle hash DRBG that TaskHolder (the DRBG kind) sets up; no served package has it under this name.
package app.drbg

class HashDrbg {
    @JvmField var reseedCounter: Long = 0L
    @JvmField var predictionResistant: Boolean = false
    @JvmField var entropySource: app.random.EntropySource? = null
    @JvmField var digest: app.digest.Digest? = null
    @JvmField var securityStrength: Int = 0
    @JvmField var entropyLength: Int = 0
    @JvmField var seedLength: Int = 0
    @JvmField var key: ByteArray = ByteArray(0)
    @JvmField var vector: ByteArray = ByteArray(0)

    fun getEntropy(): ByteArray = entropySource?.getEntropy() ?: throw IllegalStateException("no entropy source")

    fun derive(bits: Int, input: ByteArray): ByteArray =
        throw UnsupportedOperationException("BouncyCastle internals are not part of this build")

    fun update(seed: ByteArray, key: ByteArray, vector: ByteArray): Unit =
        throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
}
