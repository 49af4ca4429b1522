package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class BreastDetectionRecordModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var open: Boolean = false
    var monthlyReminder: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    @get:JvmName("getIsOpen") @set:JvmName("setIsOpen")
    var isOpen: Boolean = false

    override fun toString(): String =
        "BreastDetectionRecordModel(_id=$_id, open=$open, monthlyReminder=$monthlyReminder, year=$year, month=$month, day=$day, hour=$hour, minute=$minute, isOpen=$isOpen)"
}
