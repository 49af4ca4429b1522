/*
 * Realm object keyed by a generated ObjectId, with a package string and an open flag defaulting to
 * true.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class NotificationModel() : RealmObject {
    /**
     * Each new instance generates its own ObjectId key unless one is assigned.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var pkg: String = ""
    var isOpen: Boolean = true
}
