// Stand-in for the BouncyCastle array helper that TaskHolder (the DRBG kind) calls; no served package has it under this name.
package app.arrays

object ByteArrays {
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second
}
