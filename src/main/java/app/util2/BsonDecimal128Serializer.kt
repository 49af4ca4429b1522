package app.util2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Decimal128 has a JSON representation like:
 *
 * ```json
 * {
 *   "$numberDecimal": "1234.567"
 * }
 * ```
 */
@Serializable
@SerialName("org.mongodb.kbson.serialization.BsonDecimal128Serializer.BsonValueJson")
internal data class BsonDecimal128Value(@SerialName("\$numberDecimal") val numberDecimal: String)
