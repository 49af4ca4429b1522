package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class PrefabDialModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var id: String = ""
    var adapterId: String = ""
    var dialName: String = ""
    var dialSize: String = ""
    var dialPreviewPath: String = ""
    var filePath: String = ""
    var appDescribe: String = ""

    override fun toString(): String =
        "PrefabDialModel(_id=$_id, id=$id, adapterId=$adapterId, dialName=$dialName, dialSize=$dialSize, dialPreviewPath=$dialPreviewPath, filePath=$filePath, appDescribe=$appDescribe)"
}
