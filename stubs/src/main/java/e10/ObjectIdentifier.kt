// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package e10

/** An object identifier: z and o compare two identifiers. */
class ObjectIdentifier(@JvmField val id: String) {
    fun z(other: ObjectIdentifier?): Boolean = other != null && other.id == id
    fun o(other: ObjectIdentifier?): Boolean = other != null && other.id == id
    override fun equals(other: Any?): Boolean = other is ObjectIdentifier && other.id == id
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = id
}

/** An octet string holding its bytes in a. */
open class o_2(@JvmField var a: ByteArray) {
    companion object {
        @JvmStatic
        fun u(obj: Any?): o_2 = obj as? o_2 ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** An octet string in DER form. */
class r0_2(bytes: ByteArray) : o_2(bytes)

/** A sequence of elements. */
class t_2(private val elements: List<Any?>) {
    fun x(index: Int): Any? = elements[index]
    fun size(): Int = elements.size

    companion object {
        @JvmStatic
        fun w(obj: Any?): t_2 = obj as? t_2 ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** An integer element. */
class j_2(private val value: Int) {
    fun x(): Int = value

    companion object {
        @JvmStatic
        fun u(obj: Any?): j_2 = obj as? j_2 ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}

/** A bit string holding its bytes. */
class b(private val bytes: ByteArray) {
    fun x(): ByteArray = bytes.clone()

    companion object {
        @JvmStatic
        fun w(obj: Any?): b = obj as? b ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}
