// Stand-in for the kotlin-reflect class mapper that CompositeHandler (its supertype-walk kind) calls; no served package has it under this name.
package mapping

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** Maps a class to the one it stands for, or null when it maps to none. */
fun interface ClassMapper {
    fun mapClass(descriptor: ClassDescriptor): ClassDescriptor?
}
