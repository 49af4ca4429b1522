package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Heart-rate samples of a sport record. -1 in index and value means not set yet.
 */
class SportHrModel() : RealmObject {

    /** Stored under the name "_id". */
    @PrimaryKey
    @PersistedName("_id")
    var id: BsonObjectId = BsonObjectId()

    var index: Int = -1

    var startTime: Long = 0

    var consumeTime: Int = 0

    var value: Int = -1

    /** value under the name the sport detail screens read it by. */
    val heartRate: Int get() = value
    @JvmName("heartRateOf") fun getHeartRate(): Int = value

    override fun toString(): String =
        "SportHrModel(_id=$id, index=$index, startTime=$startTime, consumeTime=$consumeTime, value=$value)"
}
