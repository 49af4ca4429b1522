package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class WatchfaceRequestRecordModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var digest: String = ""
    var dialId: String = ""
    var time: Long = 0
    var recordValue: String = ""
    var responseJson: String = ""
    var requestTime: Long = 0

    override fun toString(): String =
        "WatchfaceRequestRecordModel(_id=$_id, mac=$mac, digest=$digest, dialId=$dialId, time=$time, recordValue=$recordValue, responseJson=$responseJson, requestTime=$requestTime)"
}
