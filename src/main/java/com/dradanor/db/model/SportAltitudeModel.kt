/*
 * Realm-stored altitude sample for the device keyed by mac, with read-only aliases for
 * altitudeValue and consumeTime.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import org.mongodb.kbson.BsonObjectId

open class SportAltitudeModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var index: Int = 0

    var mac: String = ""

    var altitudeValue: Int = 0

    var airPressure: Int = 0

    var time: Long = 0L

    var consumeTime: Int = 0

    var week: Int = 0

    /** altitudeValue and consumeTime under the names the sport detail screens read them by. */
    val altitude: Int get() = altitudeValue
    val duration: Int get() = consumeTime
    /**
     * JvmName renames these so they don't clash with the getAltitude and getDuration getters the
     * properties above compile to.
     */
    @JvmName("altitudeOf") fun getAltitude(): Int = altitudeValue
    @JvmName("durationOf") fun getDuration(): Int = consumeTime

    override fun toString(): String {
        return "SportAltitudeModel(_id=${_id}, index=${index}, mac='${mac}', altitudeValue=${altitudeValue}, airPressure=${airPressure}, time=${time}, consumeTime=${consumeTime}, week=${week})"
    }
}
