// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.metadata

/** A metadata message with extensions. */
interface ExtendableMessage : kotlin.reflect.jvm.internal.impl.protobuf.k_2 {
    fun getExtension(extension: Any?): Any?
}

interface AnnotationProto
interface AnnotationValueProto
interface ConstructorProto : ExtendableMessage
interface EnumEntryProto : ExtendableMessage
interface PropertyProto : ExtendableMessage
interface TypeParameterProto : ExtendableMessage
interface TypeProto : ExtendableMessage
interface ValueParameterProto : ExtendableMessage
