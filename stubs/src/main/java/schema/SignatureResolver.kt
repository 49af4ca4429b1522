// Stand-in for kotlin-reflect internals (its Kotlin class finder) that app.parcel.write.ParcelWriter (findClassMetadata) asks; no served package has them under this name.
package schema

import metadata.MetadataVersion
import names.ClassIdentifier

/** What the finder found for a class: [b_3] holds the class's metadata. */
class ClassData(@JvmField val b_3: Any?)

/** Finds the compiled data of a class. */
fun interface SignatureResolver {
    fun findClassData(classId: ClassIdentifier, metadataVersion: MetadataVersion): ClassData?
}
