/*
 * Writes and reads DriveClient<T> as a five-element structure: a data list followed by four
 * optional fields. b always writes data and writes each other field when it is non-null or when
 * output.w returns true. c accepts fields in any order and records each one it sees as a bit,
 * which it passes to the DriveClient constructor. d lists the element serializers.
 */
package t

import kotlinx.serialization.UnknownFieldException

import m00.c0_2
import m00.c1_2

class ListResponseSerializer<T>(val elementSerializer: i00.a_2<T>) : c0_2<DriveClient<T>> {


    /**
     * Element indices 0 to 4 follow this order and must match the indices used in b, c and d.
     */
    override val descriptor: k00.g = c1_2("com.brinevia.openai.api.core.ListResponse", this, 5).apply {
        j("data", false)
        j("usage", true)
        j("first_id", true)
        j("last_id", true)
        j("has_more", true)
    }


    override fun a(): Array<i00.a_2<*>> = arrayOf(elementSerializer)

    override fun b(encoder: kotlinx.serialization.json.internal.c0_2, value: DriveClient<T>) {
        val descriptor = descriptor
        val output = encoder.a(descriptor)
        output.q(descriptor, 0, m00.c_2(elementSerializer, 0), value.data)
        if (output.w(descriptor) || value.usage != null) output.p(descriptor, 1, UsageSerializer, value.usage)
        if (output.w(descriptor) || value.firstId != null) output.p(descriptor, 2, m00.o1.a, value.firstId)
        if (output.w(descriptor) || value.lastId != null) output.p(descriptor, 3, m00.o1.a, value.lastId)
        if (output.w(descriptor) || value.hasMore != null) output.p(descriptor, 4, m00.f.a, value.hasMore)
        output.v(descriptor)
    }

    override fun c(decoder: l00.b): DriveClient<T> {
        val descriptor = descriptor
        val input = decoder.i(descriptor)
        var data: List<T>? = null
        var usage: Usage? = null
        var firstId: String? = null
        var lastId: String? = null
        var hasMore: Boolean? = null

        var flag = true
        var index = 0
        // Each decoded index sets one bit: data 0x1, usage 0x2, firstId 0x4, lastId 0x8, hasMore
        // 0x10. For example, input holding data and has_more ends with index 0x11, which is 17. An
        // index of -1 ends the loop, and any other unknown index throws UnknownFieldException.
        while (flag) {
            when (val i = input.k(descriptor)) {
                -1 -> flag = false
                0 -> {
                    data = input.w(descriptor, 0, m00.c_2(elementSerializer, 0), data) as List<T>?
                    index = index or 0x1
                }

                1 -> {
                    usage = input.l(descriptor, 1, UsageSerializer, usage) as Usage?
                    index = index or 0x2
                }

                2 -> {
                    firstId = input.l(descriptor, 2, m00.o1.a, firstId) as String?
                    index = index or 0x4
                }

                3 -> {
                    lastId = input.l(descriptor, 3, m00.o1.a, lastId) as String?
                    index = index or 0x8
                }

                4 -> {
                    hasMore = input.l(descriptor, 4, m00.f.a, hasMore) as Boolean?
                    index = index or 0x10
                }

                else -> throw UnknownFieldException(i)
            }
        }
        input.E(descriptor)
        @Suppress("UNCHECKED_CAST") return DriveClient(
            index,
            data,
            usage,
            firstId,
            lastId,
            hasMore
        )
    }

    /**
     * The four optional elements are wrapped by st.a_2.i, while data uses the same list serializer
     * as b and c.
     */
    override fun d(): Array<i00.a_2<*>> {
        return arrayOf(
            m00.c_2(elementSerializer, 0),
            st.a_2.i(UsageSerializer),
            st.a_2.i(m00.o1.a),
            st.a_2.i(m00.o1.a),
            st.a_2.i(m00.f.a)
        )
    }
}
