// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package f30

/** A private key of a security category (b) with its key bytes (c). */
class a_2(isPrivate: Boolean) : m10.a_2(isPrivate) {
    @JvmField var b: Int = 0
    @JvmField var c: ByteArray? = null
}
