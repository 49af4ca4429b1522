// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package h10

import e10.ObjectIdentifier

/** A private key info: the algorithm (b_3), the private key element (k()) and the optional public key (e). */
class b(@JvmField val b_3: i10.a_2, private val privateKey: Any?, @JvmField val e: e10.b?) {
    fun k(): Any? = privateKey
}

object a_2 {
    @JvmField
    val a = ObjectIdentifier("h10.a_2.a")
}
