package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class RetrofitLogModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var url: String = ""
    var time: Long = 0
    var request: String = ""
    var response: String = ""

    override fun toString(): String =
        "RetrofitLogModel(_id=$_id, url=$url, time=$time, request=$request, response=$response)"
}
