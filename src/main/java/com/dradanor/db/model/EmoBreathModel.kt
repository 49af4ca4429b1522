package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class EmoBreathModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var time: Long = 0
    var isHistory: Boolean = false
    var emo: Int = 0
    var breathRate: Int = 0
    var emotionValue: Int = 0
    var breathValue: Int = 0
    /** The emotion reading of the record, as the health screens read it. */
    var emotion: Int = 0
    /** The breathing-rate reading of the record, as the health screens read it. */
    var breath: Int = 0
    var value: Int = 0
    var timestamp: Long = 0
    /** The third value the record writer stores beside emotion and breath rate (as BPModel.week). */
    var week: Int = 0

    /** breathRate under the name the limit wave chart reads it by. */
    val emoBreath: Int get() = breathRate

    override fun toString(): String =
        "EmoBreathModel(_id=$_id, mac=$mac, time=$time, isHistory=$isHistory, emo=$emo, breathRate=$breathRate, emotionValue=$emotionValue, breathValue=$breathValue, value=$value, timestamp=$timestamp, week=$week)"
}
