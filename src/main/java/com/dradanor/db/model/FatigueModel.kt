package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class FatigueModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var mac: String = ""
    var time: Long = 0
    var isHistory: Boolean = false
    var fatigue: Int = 0
    var source: Int = 0

    /** The fatigue value and the time under the short names the fatigue week page reads them by. */
    fun a(): Int = fatigue
    fun c(): Long = time

    /** The same under the names the fatigue month page and the home card read. */
    val value: Int get() = fatigue
    val timestamp: Long get() = time

    override fun toString(): String =
        "FatigueModel(_id=$_id, mac=$mac, time=$time, isHistory=$isHistory, fatigue=$fatigue, source=$source)"
}
