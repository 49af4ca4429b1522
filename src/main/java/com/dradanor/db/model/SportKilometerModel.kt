/*
 * Stores one Realm row of sport kilometre figures, whose location, timing and pace fields all
 * default to zero or an empty string.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SportKilometerModel : RealmObject {

    /**
     * Every new instance draws a fresh BsonObjectId, so copy an existing row's _id when writing it
     * back to target that row.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var index: Int = 0
    var time: Long = 0
    var lon: Double = 0.0
    var lat: Double = 0.0
    var kmOfSteps: Int = 0
    var mac: String = ""
    var startTime: Long = 0
    var strDate: String = ""
    var endTime: Long = 0
    var distanceDifference: Int = 0
    var pace: Int = 0

    override fun toString(): String =
        "SportKilometerModel(_id=$_id, index=$index, time=$time, lon=$lon, lat=$lat, kmOfSteps=$kmOfSteps, mac=$mac, startTime=$startTime, strDate=$strDate, endTime=$endTime, distanceDifference=$distanceDifference, pace=$pace)"
}
