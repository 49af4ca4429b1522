package app.util2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.mongodb.kbson.BsonInt64

/** A 64-bit integer in extended JSON: {"$numberLong": "<decimal digits>"}. */
@Serializable
class BsonInt64Surrogate private constructor(@SerialName("\$numberLong") val data: NumberLong) {
    constructor(value: BsonInt64) : this(NumberLong(value.value.toString()))

    /** The digits, kept as text as extended JSON writes them. */
    @Serializable
    @JvmInline
    value class NumberLong(val value: String)
}
