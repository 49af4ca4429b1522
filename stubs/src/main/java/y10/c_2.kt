// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package y10

/** A parameter set. */
class b

/** A lattice private key: its parameter set and key parts. */
class c_2(
    @JvmField val params: b?, @JvmField val rho: ByteArray?, @JvmField val s: ByteArray?, @JvmField val t: ByteArray?,
    @JvmField val seedA: ByteArray?, @JvmField val tc: ByteArray?
) : m10.a_2(true)
