package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model of one blood-pressure reading of a sport day (time st = et, in seconds; hp systolic, lp diastolic).
 */
open class SportBloodPressureModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var strDate: Int = 0
    var st: Long = 0
    var et: Long = 0
    var hp: Int = 0
    var lp: Int = 0
}
