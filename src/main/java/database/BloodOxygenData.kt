package database

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/** A blood oxygen reading (percent) of a user, stored at its time and day. */
open class BloodOxygenData : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var userId: String = ""
    var value: Int = 0
    var timestamp: Long = 0
    var day: Int = 0
}
