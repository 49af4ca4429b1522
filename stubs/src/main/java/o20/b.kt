// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package o20

import e10.ObjectIdentifier

/** Tree key parameters: height and digest. */
class t_2(@JvmField val height: Int, @JvmField val digest: Any?)

/** The state of a tree private key being restored. */
class u_2(@JvmField val key: t_2) {
    @JvmField var b: Int = 0
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: a_2? = null
}

/** A tree traversal state, bound to a tree digest. */
class a_2(@JvmField val source: a_2?, @JvmField val digest: ObjectIdentifier?) : java.io.Serializable

/** A tree private key built from its state. */
class v_2(@JvmField val state: u_2) : m10.a_2(true)

/** Multi-tree key parameters: height, layers and digest. */
class o_2(@JvmField val height: Int, @JvmField val layers: Int, @JvmField val digest: Any?)

/** The state of a multi-tree private key being restored. */
class p_2(@JvmField val key: o_2) {
    @JvmField var b: Int = 0
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: b? = null
}

/** A multi-tree traversal state; a is its maximum index. b binds it to a tree digest. */
class b(@JvmField val source: b?, @JvmField val a: Long) : java.io.Serializable {
    @JvmField var digest: ObjectIdentifier? = null

    fun b(oid: ObjectIdentifier?): b = b(this, a).also { it.digest = oid }
}

/** A multi-tree private key built from its state. */
class q_2(@JvmField val state: p_2) : m10.a_2(true)
