// Stand-in for kotlin-reflect class-finder internals that SupportUtils (findContainerClassId) calls; no served package has them under this name.
package finders

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId

object ClassFinderHelper {
    /** Asks [finder] for the binary class of [classId]; only a kotlin-reflect class finder can answer. */
    @JvmStatic
    fun findClassMetadata(finder: Any?, classId: ClassId, version: BinaryVersion): KotlinJvmBinaryClass? {
        if (finder is KotlinClassFinder && version is MetadataVersion) return finder.findKotlinClassOrContent(classId, version)?.toKotlinJvmBinaryClass()
        throw UnsupportedOperationException("kotlin-reflect class-finder internals are not part of this build")
    }
}
