package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm-persisted record of a sport step entry: the stored fields come first, followed by
 * read-only and read-write aliases over them.
 */
open class SportStepModel : RealmObject {
    /**
     * Each new instance generates its own BsonObjectId as the primary key.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var index: Int = -1

    var startTime: Long = 0L

    var consumeTime: Int = 0

    var step: Int = 0

    var distance: Int = 0

    /** consumeTime (also time) and step under the names the sport detail screens read them by. */
    val duration: Int get() = consumeTime
    val steps: Int get() = step
    /**
     * Read-write alias, so writing time changes consumeTime.
     */
    var time: Int
        get() = consumeTime
        set(value) { consumeTime = value }
    /**
     * JvmName keeps these JVM names apart from the getters that the duration, steps and distance
     * properties already compile to, avoiding a signature clash.
     */
    @JvmName("durationOf") fun getDuration(): Int = consumeTime
    @JvmName("stepsOf") fun getSteps(): Int = step
    @JvmName("distanceOf") fun getDistance(): Int = distance

    /**
     * Prints only the stored fields, not the aliases.
     */
    override fun toString(): String {
        return "SportStepModel(" +
            "_id=$_id, " +
            "index=$index, " +
            "startTime=$startTime, " +
            "consumeTime=$consumeTime, " +
            "step=$step, " +
            "distance=$distance)"
    }
}
