// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.types

import app.descriptors.TypeParameterDescriptor

/** The constructor of a type: its classifier and type parameters. */
interface TypeConstructor {
    val declarationDescriptor: Any?
    val parameters: List<TypeParameterDescriptor>
}

/** A type: its constructor and arguments; unwrap() gives its unwrapped form. */
interface KotlinType {
    val constructor: TypeConstructor
    val arguments: List<TypeProjection>
    fun unwrap(): UnwrappedType
}

interface UnwrappedType : KotlinType

interface SimpleType : UnwrappedType

interface FlexibleType : UnwrappedType {
    val lowerBound: SimpleType
    val upperBound: SimpleType
}

/** A type argument. */
interface TypeProjection {
    val type: KotlinType
}

/** The star projection of a type parameter. */
class StarProjection(@JvmField val parameter: TypeParameterDescriptor) : TypeProjection {
    override val type: KotlinType
        get() = parameter.upperBounds.firstOrNull() ?: throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}

enum class Variance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** A substitution: get gives the replacement of a type. */
interface TypeSubstitution {
    fun get(type: KotlinType): TypeProjection?
}

/** Substitutes types. */
interface TypeSubstitutor {
    val substitution: TypeSubstitution
    fun safeSubstitute(type: UnwrappedType, variance: Variance): KotlinType
}

/** The cache key of an erased upper bound. */
data class ErasureCacheKey(val typeParameter: TypeParameterDescriptor, val attributes: app.erasure.ErasureAttributes)

fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

fun inheritEnhancement(type: UnwrappedType, origin: UnwrappedType): UnwrappedType = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

fun replaceArguments(type: SimpleType, arguments: List<TypeProjection>): SimpleType = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
