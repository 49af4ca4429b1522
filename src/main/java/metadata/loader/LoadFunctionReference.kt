/*
 * Singleton arity-2 callable reference standing for ProtoDeserializer.loadFunction: it reports
 * name, owner class and JVM signature for reflection and forwards each call to the given
 * deserializer.
 */
package metadata.loader

import app.model2.FunctionProto
import deserialization.ProtoDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object LoadFunctionReference : FunctionReference(2), Function2<ProtoDeserializer, FunctionProto, Any?> {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ProtoDeserializer::class.java)

    /**
     * The signature takes a ProtoBuf Function and returns a SimpleFunctionDescriptor.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(deserializer: ProtoDeserializer, proto: FunctionProto): Any? = deserializer.loadFunction(proto)

}
