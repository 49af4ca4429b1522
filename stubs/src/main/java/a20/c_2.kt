// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package a20

/** A parameter set. */
class b

/** A private key: its parameter set and encoding. */
class c_2(@JvmField val params: b?, @JvmField val encoding: ByteArray?) : m10.a_2(true)
