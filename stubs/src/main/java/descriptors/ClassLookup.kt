// Stand-in for kotlin-reflect not-found-classes internals that SdkHelper (its not-found-classes kind) builds; kotlin-reflect keeps them private.
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** A request for the class [classId] with the given type-parameter counts. */
data class ClassLookupRequest(val classId: ClassId, val typeParametersCount: List<*>?)

/** Computes a package fragment ([kind] 0) or a class ([kind] 1) for a missing declaration of [owner]'s module. */
class LookupFactory(private val owner: Any?, private val kind: Int) : (Any?) -> Any {
    override fun invoke(key: Any?): Any =
        throw UnsupportedOperationException("kotlin-reflect not-found-classes internals are not part of this build")
}
