// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.annotationdeser

import app.annotated.AnnotationDescriptor
import app.metadata.AnnotationProto
import app.metadata.AnnotationValueProto
import app.resolution.NameResolver
import app.types.KotlinType

/** Turns metadata annotations into descriptors. */
class AnnotationDeserializer(@JvmField val module: app.descriptors.ModuleDescriptor, @JvmField val notFoundClasses: app.notfound.NotFoundClasses) {
    fun deserializeAnnotation(proto: AnnotationProto, nameResolver: NameResolver): AnnotationDescriptor = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")

    fun resolveValue(expectedType: KotlinType, value: AnnotationValueProto, nameResolver: NameResolver): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
