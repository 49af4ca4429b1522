package database

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/** A body temperature reading (°C) of a user, stored at its time and day. */
open class TemperatureData : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var userId: String = ""
    var value: Float = 0f
    var timestamp: Long = 0
    var day: Int = 0
}
