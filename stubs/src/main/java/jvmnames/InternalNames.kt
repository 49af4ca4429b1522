// Stand-in for kotlin-reflect internals (JVM internal names) that app.parcel.write.ByteUtil (internalNameOf) calls; no served package has them under this name.
package jvmnames

object InternalNames {
    /** The JVM internal name of a dotted class id, e.g. java.lang.String gives java/lang/String. */
    @JvmStatic
    fun fromClassId(classId: String): String = classId.replace('.', '/')
}
