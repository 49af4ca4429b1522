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
    /** emo, breathRate and time under the names the health screens read them by. */
    var emotionValue: Int get() = emo; set(v) { emo = v }
    var breathValue: Int get() = breathRate; set(v) { breathRate = v }
    var emotion: Int get() = emo; set(v) { emo = v }
    var breath: Int get() = breathRate; set(v) { breathRate = v }
    var value: Int get() = emo; set(v) { emo = v }
    var timestamp: Long get() = time; set(v) { time = v }
    /** The third value the record writer stores beside emotion and breath rate (as BPModel.week). */
    var week: Int = 0

    /** breathRate under the name the limit wave chart reads it by. */
    val emoBreath: Int get() = breathRate

    override fun toString(): String =
        "EmoBreathModel(_id=$_id, mac=$mac, time=$time, isHistory=$isHistory, emo=$emo, breathRate=$breathRate, emotionValue=$emotionValue, breathValue=$breathValue, value=$value, timestamp=$timestamp, week=$week)"
}
