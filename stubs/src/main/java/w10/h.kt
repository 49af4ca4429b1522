// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package w10

import e10.ObjectIdentifier

/** Algorithm identifiers of the PQC key formats. */
object h {
    @JvmField val a = ObjectIdentifier("w10.h.a")
    @JvmField val b = ObjectIdentifier("w10.h.b")
    @JvmField val c = ObjectIdentifier("w10.h.c")
    @JvmField val d = ObjectIdentifier("w10.h.d")
    @JvmField val e = ObjectIdentifier("w10.h.e")
    @JvmField val f = ObjectIdentifier("w10.h.f")
}

/** Key parameters read from an algorithm's parameters element. */
class i {
    companion object {
        @JvmStatic
        fun j(obj: Any?): i = obj as? i ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** A private key structure with its public part (d). */
class j_2(@JvmField var b: ByteArray?, @JvmField var c: ByteArray?, @JvmField var d: Pub) {
    class Pub(@JvmField var a: ByteArray?, @JvmField var b: ByteArray?)

    companion object {
        @JvmStatic
        fun j(obj: Any?): j_2 = obj as? j_2 ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** A private key structure: version (a) and five byte fields, plus an optional element (g). */
class a_2 {
    @JvmField var a: Int = 0
    @JvmField var b: ByteArray? = null
    @JvmField var c: ByteArray? = null
    @JvmField var d: ByteArray? = null
    @JvmField var e: ByteArray? = null
    @JvmField var f: ByteArray? = null
    @JvmField var g: b? = null
}

/** An optional public element of a private key structure. */
class b {
    companion object {
        @JvmStatic
        fun j(obj: Any?): b = obj as? b ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** A public key structure holding its bytes. */
class d {
    @JvmField var a: ByteArray? = null
}

/** A private key structure: two numbers, three byte fields and a digest identifier (f). */
class f {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    lateinit var c: ByteArray
    lateinit var d: ByteArray
    lateinit var e: ByteArray
    lateinit var f: i10.a_2

    /** The finite field of the key. */
    fun j(): g30.c_2 = throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
}

/** Tree key parameters: height (b) and tree digest (c). */
class l_2(@JvmField val b: Int, @JvmField val c: i10.a_2) {
    companion object {
        @JvmStatic
        fun j(obj: Any?): l_2 = obj as? l_2 ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** Multi-tree key parameters: height (b), layers (c) and tree digest (d). */
class m_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: i10.a_2) {
    companion object {
        @JvmStatic
        fun j(obj: Any?): m_2 = obj as? m_2 ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** A multi-tree private key structure read from a sequence. */
class n_2(seq: e10.t_2) {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Any? = null
    @JvmField var d: ByteArray? = null
    @JvmField var e: ByteArray? = null
    @JvmField var f: ByteArray? = null
    @JvmField var g: ByteArray? = null
    @JvmField var h: ByteArray? = null

    /** Reading the structure from the sequence is BouncyCastle's work, not part of this build. */
    init {
        throw UnsupportedOperationException("BouncyCastle internals are not part of this build: " + seq.size())
    }
}

/** A tree private key structure read from a sequence. */
class p_2(seq: e10.t_2) {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: ByteArray? = null
    @JvmField var d: ByteArray? = null
    @JvmField var e: ByteArray? = null
    @JvmField var f: ByteArray? = null
    @JvmField var g: Any? = null
    @JvmField var h: ByteArray? = null

    /** Reading the structure from the sequence is BouncyCastle's work, not part of this build. */
    init {
        throw UnsupportedOperationException("BouncyCastle internals are not part of this build: " + seq.size())
    }
}
