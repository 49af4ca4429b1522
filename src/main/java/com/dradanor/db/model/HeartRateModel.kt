package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class HeartRateModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var isHistory: Boolean = false
    var time: Long = 0
    var value: Int = 0
    var hrValue: Int = 0
    var source: Int = 0
    /** The reading's time (seconds) under the name its screens read; stored and queried as time. */
    var timestamp: Long
        get() = time
        set(v) { time = v }
    /** The reading under the name its screens read; stored and queried as hrValue. */
    var heartRate: Int
        get() = hrValue
        set(v) { hrValue = v }
    var emotion: Int = 0
    var breath: Int = 0
    var systolic: Int = 0
    var diastolic: Int = 0

    override fun toString(): String =
        "HeartRateModel(_id=$_id, mac=$mac, isHistory=$isHistory, time=$time, value=$value, hrValue=$hrValue, source=$source, heartRate=$heartRate, emotion=$emotion, breath=$breath, systolic=$systolic, diastolic=$diastolic)"
}
