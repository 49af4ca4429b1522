// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package m10

/** An asymmetric key parameter; a tells whether it is private. */
open class a_2(@JvmField val a: Boolean)
