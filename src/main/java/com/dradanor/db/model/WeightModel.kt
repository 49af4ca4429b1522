package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class WeightModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var time: Long = 0
    var mac: String = ""
    var weight: Float = 0f
    var date: String = ""
    var userId: String = ""
    var value: Float = 0f
    var unit: Int = 0

    override fun toString(): String =
        "WeightModel(_id=$_id, time=$time, mac=$mac, weight=$weight, date=$date, userId=$userId, value=$value, unit=$unit)"
}
