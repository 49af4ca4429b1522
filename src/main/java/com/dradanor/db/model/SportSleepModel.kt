package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model of one sleep block recorded during a sport day (day as yyyyMMdd, times in seconds); its fields are the ones its writer sets.
 */
open class SportSleepModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var strDate: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0
}
