package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/** Realm model of one alarm of the watch, as the watch reported it (hour and minute bytes, repeat days as text). */
open class AlarmInfo : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var uid: String? = null
    var isEnabled: Boolean = false
    var hour: Byte = 0
    var minute: Byte = 0
    var repeat: String? = null
    var type: Byte = 0

    constructor()

    constructor(uid: String?, isEnabled: Boolean, hour: Byte, minute: Byte, repeat: String?, type: Byte) {
        this.uid = uid
        this.isEnabled = isEnabled
        this.hour = hour
        this.minute = minute
        this.repeat = repeat
        this.type = type
    }
}
