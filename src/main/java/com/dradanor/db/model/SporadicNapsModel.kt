package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SporadicNapsModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var macAddress: String = ""
    var startTime: Long = 0
    var napType: Int = 0
    var sleepTime: Int = 0
    var time: Long = 0
    var mac: String = ""

    override fun toString(): String =
        "SporadicNapsModel(_id=$_id, macAddress=$macAddress, startTime=$startTime, napType=$napType, sleepTime=$sleepTime, time=$time, mac=$mac)"
}
