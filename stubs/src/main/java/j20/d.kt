// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package j20

/** A parameter set. */
class c_2

/** A private key: its parameter set and encoding. */
class d(@JvmField val params: c_2?, @JvmField val encoding: ByteArray?) : m10.a_2(true)
