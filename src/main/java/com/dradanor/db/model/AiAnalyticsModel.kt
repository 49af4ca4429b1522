package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class AiAnalyticsModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var time: Long = 0
    var lang: String = ""
    var restResult: String = ""
    var updateTime: Long = 0
    var result: String = ""

    override fun toString(): String =
        "AiAnalyticsModel(_id=$_id, mac=$mac, time=$time, lang=$lang, restResult=$restResult, updateTime=$updateTime, result=$result)"
}
