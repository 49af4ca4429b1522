package descriptors

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The serial descriptors of the JSON element kinds, each read once from kotlinx.serialization. */
object PrimitiveDescriptorHolder {
    val descriptor: SerialDescriptor by lazy { JsonPrimitive.serializer().descriptor }
}

object NullDescriptorHolder {
    val descriptor: SerialDescriptor by lazy { JsonNull.serializer().descriptor }
}

/** A JSON string or number literal: a primitive read and written as its text. */
object LiteralDescriptorHolder {
    val descriptor: SerialDescriptor by lazy {
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
    }
}

object ObjectDescriptorHolder {
    val descriptor: SerialDescriptor by lazy { JsonObject.serializer().descriptor }
}

object ArrayDescriptorHolder {
    val descriptor: SerialDescriptor by lazy { JsonArray.serializer().descriptor }
}
