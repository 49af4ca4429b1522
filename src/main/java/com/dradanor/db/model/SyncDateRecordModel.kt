/*
 * Realm record pairing a device MAC with its last sync time.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * 同步设备记录表
 */
open class SyncDateRecordModel : RealmObject {
    /**
     * Each new instance gets a freshly generated ObjectId as its key.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var mac: String? = ""

    /**
     * Stays zero until a sync time is assigned.
     */
    var lastSyncTime: Long = 0
}
