// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package e20

/** A stateful hash-based private key; k holds its public part. */
class h(@JvmField val encoding: ByteArray) : m10.a_2(true) {
    @JvmField var k: i? = null

    companion object {
        @JvmStatic
        fun c(encoding: ByteArray): h = h(encoding)
    }
}

/** The public part of a stateful hash-based key. */
class i(@JvmField val encoding: ByteArray) {
    companion object {
        @JvmStatic
        fun a(encoding: ByteArray): i = i(encoding)
    }
}

/** A single-level stateful hash-based private key. */
class b(@JvmField val encoding: ByteArray) : m10.a_2(true) {
    companion object {
        @JvmStatic
        fun a(encoding: ByteArray): b = b(encoding)
    }
}

/** The public part of a single-level key. */
class c_2(@JvmField val encoding: ByteArray) {
    companion object {
        @JvmStatic
        fun a(encoding: ByteArray): c_2 = c_2(encoding)
    }
}
