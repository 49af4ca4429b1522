// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package m20

/** A parameter set. */
class a_2

/** A private key: its parameter set and key parts. */
class b(@JvmField val params: a_2?, @JvmField val parts: List<ByteArray?>) : m10.a_2(true) {
    constructor(params: a_2?, s: ByteArray?, s1: ByteArray?, secret: ByteArray?, publicBytes: ByteArray?) :
        this(params, listOf(s, s1, secret, publicBytes))

    constructor(params: a_2?, encoding: ByteArray?) : this(params, listOf(encoding))
}
