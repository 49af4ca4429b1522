// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.deserialization

import app.annotated.AnnotationDescriptor
import app.metadata.EnumEntryProto
import app.metadata.PropertyProto
import app.metadata.TypeParameterProto
import app.metadata.TypeProto
import app.metadata.ValueParameterProto
import app.resolution.NameResolver
import app.types.KotlinType
import com.google.crypto.tink.internal.i
import kotlin.reflect.jvm.internal.impl.protobuf.k_2

/** A class in metadata with its container data. */
class ClassProtoContainer(b_3: Any?, @JvmField val classProto: app.metadata.ExtendableMessage) : i(b_3)

/** Loads the annotations of declarations. */
interface AnnotationLoader {
    fun loadClassAnnotations(container: ClassProtoContainer): List<AnnotationDescriptor>
    fun loadCallableAnnotations(container: i, proto: k_2, kind: Int): List<AnnotationDescriptor>
    fun loadFieldAnnotations(container: i, proto: PropertyProto): List<AnnotationDescriptor>
    fun loadDelegateAnnotations(container: i, proto: PropertyProto): List<AnnotationDescriptor>
    fun loadEnumEntryAnnotations(container: ClassProtoContainer, entry: EnumEntryProto): List<AnnotationDescriptor>
    fun loadValueParameterAnnotations(container: i, callableProto: k_2, kind: Int, parameterIndex: Int, proto: ValueParameterProto): List<AnnotationDescriptor>
    fun loadReceiverAnnotations(container: i, proto: k_2, kind: Int): List<AnnotationDescriptor>
    fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): List<AnnotationDescriptor>
    fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): List<AnnotationDescriptor>
}

/** Also loads constants. */
interface AnnotationAndConstantLoader : AnnotationLoader {
    fun loadConstantValue(container: i, proto: PropertyProto, expectedType: KotlinType): Any?
    fun loadDefaultValue(container: i, proto: PropertyProto, expectedType: KotlinType): Any?
}

/** The data of a class read from metadata. */
class ClassData

/** Finds class data by id. */
interface ClassDataFinder {
    fun findClassData(classId: app.names.ClassId): ClassData?
}
