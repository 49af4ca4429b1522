/*
 * Writes and reads Usage as a structure of three optional, nullable integer counts. serialize and
 * deserialize forward to b and c. b skips null counts unless the format asks for defaults. c
 * accepts counts in any order and records which ones appeared in a bitmask, which the Usage
 * constructor uses to null out the rest. a and d report the type-parameter and element
 * serializers.
 */
package t

import kotlinx.serialization.SerializationException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Usage].
 */
object UsageSerializer : KSerializer<Usage> {

    /**
     * The element names are the wire keys, and their order gives the indices 0 to 2 used by b, c
     * and d.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.brinevia.openai.api.core.Usage") {
        element("prompt_tokens", Int.serializer().nullable.descriptor, isOptional = true)
        element("completion_tokens", Int.serializer().nullable.descriptor, isOptional = true)
        element("total_tokens", Int.serializer().nullable.descriptor, isOptional = true)
    }

    /** Usage has no type parameters. */
    fun a(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: Usage) = b(encoder, value)

    override fun deserialize(decoder: Decoder): Usage = c(decoder)

    fun b(encoder: Encoder, value: Usage) {
        val output = encoder.beginStructure(descriptor)
        // Each count is written only when it is non-null or when the format asks for defaults
        // too (shouldEncodeElementDefault).
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.promptTokens != null) output.encodeNullableSerializableElement(
            descriptor,
            0,
            Int.serializer(),
            value.promptTokens
        )
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.completionTokens != null) output.encodeNullableSerializableElement(
            descriptor,
            1,
            Int.serializer(),
            value.completionTokens
        )
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.totalTokens != null) output.encodeNullableSerializableElement(
            descriptor,
            2,
            Int.serializer(),
            value.totalTokens
        )
        output.endStructure(descriptor)
    }

    fun c(decoder: Decoder): Usage {
        val input = decoder.beginStructure(descriptor)
        var promptTokens: Int? = null
        var completionTokens: Int? = null
        var totalTokens: Int? = null

        var flag = true
        var index = 0

        while (flag) {
            // decodeElementIndex returns -1 (DECODE_DONE) at the end. Indices outside 0..2 throw SerializationException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                 0 -> {
                    promptTokens = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), promptTokens)
                    // Example: input with prompt_tokens 5 and total_tokens 9 sets bits 0x1 and
                    // 0x4, so index becomes 5 and the result is Usage(5, 5, null, 9), with
                    // completionTokens null. A key given twice is decoded again and sets the same
                    // bit.
                    index = index or 0x1
                }
                 1 -> {
                    completionTokens = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), completionTokens)
                    index = index or 0x2
                }
                 2 -> {
                    totalTokens = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), totalTokens)
                    index = index or 0x4
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        input.endStructure(descriptor)
        // Counts that were never decoded are already null here, so the mask changes nothing for
        // them; an explicit null in the input yields null with its bit set.
        return Usage(index, promptTokens, completionTokens, totalTokens)
    }

    /** The serializers of the three counts, in element order. */
    fun d(): Array<KSerializer<*>> {
        // Each serializer is nullable, matching the nullable descriptors, so an explicit null is
        // accepted for any count.
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    }
}
