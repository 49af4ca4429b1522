/*
 * Holds one watch alarm and its label for Realm storage; each new object gets a fresh primary key,
 * and the field constructor sets every field but that key.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/** Realm model of one alarm of the watch with its label text (the extended alarm list). */
open class AlarmExtendedInfo : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var uid: String? = null
    var isEnabled: Boolean = false
    var hour: Byte = 0
    var minute: Byte = 0
    var repeat: String? = null
    var type: Byte = 0
    var content: String? = null

    /**
     * Realm needs this no-argument constructor to build the objects it reads back.
     */
    constructor()

    constructor(uid: String?, isEnabled: Boolean, hour: Byte, minute: Byte, repeat: String?, type: Byte, content: String?) {
        this.uid = uid
        this.isEnabled = isEnabled
        this.hour = hour
        this.minute = minute
        this.repeat = repeat
        this.type = type
        this.content = content
    }
}
