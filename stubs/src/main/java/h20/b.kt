// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package h20

/** A parameter set of four-part keys. */
class a_2

/** A four-part private key. */
class b(@JvmField val params: a_2?, @JvmField val t0: ByteArray?, @JvmField val t1: ByteArray?, @JvmField val t2: ByteArray?, @JvmField val t3: ByteArray?) : m10.a_2(true)

/** A parameter set of five-part keys. */
class d

/** A five-part private key. */
class e(
    @JvmField val params: d?, @JvmField val t0: ByteArray?, @JvmField val t1: ByteArray?, @JvmField val t2: ByteArray?,
    @JvmField val t3: ByteArray?, @JvmField val t4: ByteArray?
) : m10.a_2(true)
