package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class TempModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var isHistory: Boolean = false
    var time: Long = 0
    var tempValue: Float = 0f
    var week: Int = 0
    /** The same reading under the names other screens read it by. */
    var temperature: Float
        get() = tempValue
        set(value) { tempValue = value }
    var temp: Float
        get() = tempValue
        set(value) { tempValue = value }
    var timestamp: Long = 0

    override fun toString(): String =
        "TempModel(_id=$_id, mac=$mac, isHistory=$isHistory, time=$time, tempValue=$tempValue, week=$week, timestamp=$timestamp)"
}
