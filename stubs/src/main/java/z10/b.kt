// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package z10

/** A parameter set. */
class a_2

/** A public key; d holds its encoding. */
class c_2(@JvmField val d: ByteArray?)

/** A private key: its parameter set, key parts and public key encoding. */
class b(@JvmField val params: a_2?, @JvmField val parts: List<ByteArray?>, @JvmField val publicKey: ByteArray?) : m10.a_2(true) {
    constructor(
        params: a_2?, p1: ByteArray?, p2: ByteArray?, p3: ByteArray?, p4: ByteArray?, p5: ByteArray?, p6: ByteArray?,
        publicKey: ByteArray?
    ) : this(params, listOf(p1, p2, p3, p4, p5, p6), publicKey)

    constructor(params: a_2?, encoding: ByteArray?, publicKey: c_2?) : this(params, listOf(encoding), publicKey?.d)
}
