package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class SportPushOSDModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var walkStride: String = ""
    var runStride: String = ""
    var limitRange: String = ""
    var address: String = ""
    var version: String = ""
    var osdData: String = ""
    var mac: String = ""
    var lang: String = ""

    override fun toString(): String =
        "SportPushOSDModel(_id=$_id, walkStride=$walkStride, runStride=$runStride, limitRange=$limitRange, address=$address, version=$version, osdData=$osdData, mac=$mac, lang=$lang)"
}
