// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package i20

/** A parameter set. */
class a_2

/** A private key: its parameter set and encoding. */
class b(@JvmField val params: a_2?, @JvmField val encoding: ByteArray?) : m10.a_2(true)
