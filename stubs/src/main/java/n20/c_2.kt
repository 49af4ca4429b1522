// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package n20

import e10.ObjectIdentifier

/** Lookup tables from algorithm identifiers to parameter sets, and digest lookups. */
object c_2 {
    @JvmField val i: MutableMap<Any?, Any?> = HashMap()
    @JvmField val k: MutableMap<Any?, Any?> = HashMap()
    @JvmField val m: MutableMap<Any?, Any?> = HashMap()
    @JvmField val o: MutableMap<Any?, Any?> = HashMap()
    @JvmField val q: MutableMap<Any?, Any?> = HashMap()
    @JvmField val s: MutableMap<Any?, Any?> = HashMap()
    @JvmField val u: MutableMap<Any?, Any?> = HashMap()
    @JvmField val w: MutableMap<Any?, Any?> = HashMap()
    @JvmField val y: MutableMap<Any?, Any?> = HashMap()
    @JvmField val A: MutableMap<Any?, Any?> = HashMap()
    @JvmField val C: MutableMap<Any?, Any?> = HashMap()
    @JvmField val E: MutableMap<Any?, Any?> = HashMap()
    @JvmField val G: MutableMap<Any?, Any?> = HashMap()
    @JvmField val I: MutableMap<Any?, Any?> = HashMap()
    @JvmField val K: MutableMap<Any?, Any?> = HashMap()

    /** The tree digest for an identifier. */
    @JvmStatic
    fun b(oid: ObjectIdentifier?): Any? = throw UnsupportedOperationException("BouncyCastle internals are not part of this build")

    /** The message digest for an identifier. */
    @JvmStatic
    fun c(oid: ObjectIdentifier?): Any? = throw UnsupportedOperationException("BouncyCastle internals are not part of this build")

    /** The parameter set named by algorithm parameters. */
    @JvmStatic
    fun f(params: w10.i?): Any? = throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
}

/** Public key derivation. */
object a_2 {
    @JvmStatic
    fun a(params: z10.a_2?, publicKey: e10.b?): z10.c_2 = throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
}
