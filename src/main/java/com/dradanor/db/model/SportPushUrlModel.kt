package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SportPushUrlModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var url: String = ""
    var name: String = ""
    var description: String = ""
    var fileCache: String = ""
    var osdUrl: String = ""
    var iconUrl: String = ""

    override fun toString(): String =
        "SportPushUrlModel(_id=$_id, url=$url, name=$name, description=$description, fileCache=$fileCache, osdUrl=$osdUrl, iconUrl=$iconUrl)"
}
