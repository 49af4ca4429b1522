package t

import kotlinx.serialization.UnknownFieldException

import m00.a1_2
import m00.c0_2
import m00.c1_2
import m00.j0_2

/**
 * Serializer for [Usage].
 */
object UsageSerializer : c0_2<Usage> {

    /**
     * Indices 0..2 for the three token counts must stay the same in descriptor, b, c and d.
     */
    override val descriptor: k00.g = c1_2("com.brinevia.openai.api.core.Usage", this, 3).apply {
        j("prompt_tokens", true)
        j("completion_tokens", true)
        j("total_tokens", true)
    }

    override fun a(): Array<i00.a_2<*>> = a1_2.b

    override fun b(encoder: kotlinx.serialization.json.internal.c0_2, value: Usage) {
        val output = encoder.a(descriptor)
        // Each count is written only when it is non-null or when output.w(descriptor) returns
        // true.
        if (output.w(descriptor) || value.promptTokens != null) output.p(
            descriptor,
            0,
            j0_2.a,
            value.promptTokens
        )
        if (output.w(descriptor) || value.completionTokens != null) output.p(
            descriptor,
            1,
            j0_2.a,
            value.completionTokens
        )
        if (output.w(descriptor) || value.totalTokens != null) output.p(
            descriptor,
            2,
            j0_2.a,
            value.totalTokens
        )
        output.v(descriptor)
    }

    override fun c(decoder: l00.b): Usage {
        val input = decoder.i(descriptor)
        var promptTokens: Int? = null
        var completionTokens: Int? = null
        var totalTokens: Int? = null

        var flag = true
        var index = 0

        while (flag) {
            // k returns -1 at the end. Indices outside 0..2 throw UnknownFieldException.
            when (val i = input.k(descriptor)) {
                -1 -> flag = false
                 0 -> {
                    promptTokens = input.l(descriptor, 0, j0_2.a, promptTokens) as Int?
                    index = index or 0x1
                }
                 1 -> {
                    completionTokens = input.l(descriptor, 1, j0_2.a, completionTokens) as Int?
                    index = index or 0x2
                }
                 2 -> {
                    totalTokens = input.l(descriptor, 2, j0_2.a, totalTokens) as Int?
                    index = index or 0x4
                }
                else -> throw UnknownFieldException(i)
            }
        }

        input.E(descriptor)
        // Fields that were never read come out null. For example, with only prompt_tokens and
        // total_tokens present, index is 0x5, so completionTokens is null.
        return Usage(index, promptTokens, completionTokens, totalTokens)
    }

    override fun d(): Array<i00.a_2<*>> {
        return arrayOf(
            st.a_2.i(j0_2.a),
            st.a_2.i(j0_2.a),
            st.a_2.i(j0_2.a)
        )
    }
}
