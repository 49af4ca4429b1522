package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class SportOneLapModel : RealmObject {

    /**
     * Each instance gets a fresh ObjectId, so saving it adds a new record unless _id is
     * reassigned.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var index: Int = 0
    var mac: String = ""
    var oneLapStep: Int = 0
    var oneLapPack: Int = 0
    var time: Long = 0
    var consumeTime: Long = 0
    var week: Int = 0

    /** The lap's step, pace and time-taken fields under the names the detail screens read them by. */
    val distance: Int get() = oneLapStep
    val pace: Int get() = oneLapPack
    val totalTime: Long get() = consumeTime
    /** The same under the sport details screen's names (oneLapStep is the distance at the lap's end). */
    val lapDuration: Long get() = consumeTime
    val lapPace: Int get() = oneLapPack
    val endDistance: Int get() = oneLapStep
    @JvmName("distanceOf") fun getDistance(): Int = oneLapStep
    @JvmName("paceOf") fun getPace(): Int = oneLapPack
    @JvmName("timeTakenOf") fun getTime(): Long = consumeTime

    override fun toString(): String =
        "SportOneLapModel(_id=$_id, index=$index, mac='$mac', oneLapStep=$oneLapStep, oneLapPack=$oneLapPack, time=$time, consumeTime=$consumeTime, week=$week)"
}
