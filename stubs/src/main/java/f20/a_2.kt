// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package f20

/** A private key from its 16-bit words. */
class a_2(@JvmField val key: ShortArray) : m10.a_2(true)
