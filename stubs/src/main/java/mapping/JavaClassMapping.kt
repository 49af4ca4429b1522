// Stand-in for kotlin-reflect internals (the Kotlin-to-Java class map) that app.parcel.write.ByteUtil (internalNameOf) calls; no served package has them under this name.
package mapping

object JavaClassMapping {
    @JvmField
    val tag: String = "JavaClassMapping"

    /** The Java class id a Kotlin class maps to, or null when it maps to none. */
    @JvmStatic
    fun findClassId(fqName: String): String? =
        throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
