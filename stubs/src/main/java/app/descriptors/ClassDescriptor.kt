// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.descriptors

import app.types.KotlinType

interface ClassDescriptor

interface ModuleDescriptor

/** A type parameter: its upper bounds and index. */
interface TypeParameterDescriptor {
    val upperBounds: List<KotlinType>
    val index: Int
}
