// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package c20

/** A parameter set. */
class a_2

/** A private key of a parameter set; c holds the key bytes. */
class b(@JvmField val params: a_2?, isPrivate: Boolean) : m10.a_2(isPrivate) {
    @JvmField var c: ByteArray? = null
}
