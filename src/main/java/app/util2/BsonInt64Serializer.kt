/*
 * Converts BsonInt64 values to and from JSON through the generated serializer of
 * BsonInt64Surrogate, whose descriptor it also exposes. Both directions first reject any encoder
 * or decoder that is not a JSON one with a SerializationException, and only then delegate to the
 * surrogate serializer.
 */
package app.util2

import org.mongodb.kbson.BsonInt64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Serializes through a surrogate; only JSON encoders and decoders are accepted.
 */
object BsonInt64Serializer : KSerializer<BsonInt64>
{
	val serializer = BsonInt64Surrogate.serializer()
	override val descriptor = serializer.descriptor

	override fun serialize(encoder: Encoder, value: BsonInt64)
	{
		// The check runs before anything is written, so an unsupported format fails without
		// partial output.
		if (encoder is JsonEncoder) run{ } else { throw SerializationException("Unknown encoder type: $encoder")
		}
		val surrogate = BsonInt64Surrogate(value)
		serializer.serialize(encoder, surrogate)
	}

	override fun deserialize(decoder: Decoder): BsonInt64
	{
		if (decoder is JsonDecoder) run{ } else { throw SerializationException(
            "Unknown decoder type: $decoder")
		}
		val surrogate = serializer.deserialize(decoder)
		return BsonInt64(surrogate.data.value.toLong())
	}
}
