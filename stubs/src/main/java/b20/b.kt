// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package b20

/** A parameter set. */
class a_2

/** A private key: its parameter set, key parts and public bytes. */
class b(
    @JvmField val params: a_2?, @JvmField val s: ByteArray?, @JvmField val s1: ByteArray?, @JvmField val secret: ByteArray?,
    @JvmField val publicBytes: ByteArray?
) : m10.a_2(true)
