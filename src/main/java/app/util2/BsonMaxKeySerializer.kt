package app.util2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON representation of a max key: `{"$maxKey": <int>}`.
 */
@Serializable
@SerialName("org.mongodb.kbson.serialization.BsonMaxKeySerializer.BsonValueJson")
internal data class BsonMaxKeyValue(@SerialName("\$maxKey") val maxKey: Int)
