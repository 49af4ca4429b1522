package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class FixWatchfaceRequestRecordModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var digest: String = ""
    var dialId: String = ""
    var time: Long = 0
    /** The last fixed-dial answer of the server, reused while it is fresh. */
    var responseJson: String = ""

    override fun toString(): String =
        "FixWatchfaceRequestRecordModel(_id=$_id, mac=$mac, digest=$digest, dialId=$dialId, time=$time)"
}
