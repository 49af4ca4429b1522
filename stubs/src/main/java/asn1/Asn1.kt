// Stand-in for ASN.1 encoder internals that TaggedHandler (its DER/DL output-stream kinds) calls; no served package has them under this name.
package asn1

import java.io.ByteArrayOutputStream

/** Something that has an ASN.1 primitive form. */
interface Encodable {
    fun toPrimitive(): Primitive
}

/** An ASN.1 primitive that writes itself to an output stream. */
abstract class Primitive : Encodable {
    override fun toPrimitive(): Primitive = this

    /** Writes this value to [out], with its identifier when [withId] is true. */
    abstract fun encode(out: Any?, withId: Boolean)
}

/** A DER output stream over [out]. */
class DerOutputStream(@JvmField val out: ByteArrayOutputStream, @JvmField val kind: Int)

/** A DL output stream over [out]. */
class DlOutputStream(@JvmField val out: ByteArrayOutputStream, @JvmField val kind: Int)
