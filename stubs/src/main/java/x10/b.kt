// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package x10

/** A parameter set; b is its security size in bits. */
class a_2(@JvmField val b: Int)

/** A private key of a parameter set; c, d and e hold its three parts. */
class b(@JvmField val params: a_2, isPrivate: Boolean) : m10.a_2(isPrivate) {
    @JvmField var c: ByteArray? = null
    @JvmField var d: ByteArray? = null
    @JvmField var e: ByteArray? = null
}
