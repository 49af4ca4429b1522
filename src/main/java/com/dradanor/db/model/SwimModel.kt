package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model of one swim record the watch synced (start time and number of samples); its fields are the ones its writer sets.
 */
open class SwimModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var status: Int = 0
    var state: Int = 0
    var stimeDate: Long = 0
    var stime: Long = 0
    var datas: Int = 0
}
