package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class StepModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var time: Long = 0
    var mac: String = ""
    var isHistory: Boolean = false
    var index: Int = 0
    var startTime: Long = 0
    var consumeTime: Int = 0
    var step: Int = 0
    @JvmName("stepOf") fun getStep(): Int = step
    @JvmName("timestampOf") fun getTimestamp(): Long = time
    val timestamp: Long get() = time
    var distance: Float = 0f
    var calorie: Float = 0f
    var value: Int = 0
    /** The day's steps and calories under the names the today summary, AI analytics and Health Connect read them by. */
    var steps: Int get() = step; set(v) { step = v }
    var calories: Int get() = calorie.toInt(); set(v) { calorie = v.toFloat() }

    override fun toString(): String =
        "StepModel(_id=$_id, time=$time, mac=$mac, isHistory=$isHistory, index=$index, startTime=$startTime, consumeTime=$consumeTime, step=$step, distance=$distance, calorie=$calorie, value=$value, steps=$steps, calories=$calories)"
}
