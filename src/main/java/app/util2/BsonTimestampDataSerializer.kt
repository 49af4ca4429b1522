package app.util2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamp data with the unsigned fields `t` and `i`.
 */
@Serializable
@SerialName("org.mongodb.kbson.serialization.BsonTimestampSerializer.BsonValueData")
internal data class BsonTimestampValue(val t: UInt, val i: UInt)
