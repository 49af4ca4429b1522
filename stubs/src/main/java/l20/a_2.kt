// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package l20

/** A private key from its encoding and parameter set. */
class a_2(@JvmField val encoding: ByteArray, @JvmField val params: Any?) : m10.a_2(true)
