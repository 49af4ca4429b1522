// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package e30

/** A code-based private key: digest, sizes (c, d), field (e), polynomial (f) and permutation (g). */
class b(isPrivate: Boolean, @JvmField val digest: Any?) : m10.a_2(isPrivate) {
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: g30.c_2? = null
    @JvmField var f: g30.e? = null
    @JvmField var g: g30.d? = null
}
